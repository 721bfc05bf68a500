/*
 * Collects what is needed to bind a bank card: the typed card number, a bank either picked in
 * ChooseBankActivity or pushed in through setupBankInfo, an optional branch name delivered over
 * EventBus, and agreement to the bank protocol. The presenter subscribes to bankCardNoChange and
 * calls setupBankInfo or clearBankInfo. Those two methods, the result handler and the click
 * handlers all read and write the shared fields mBankName, mBankCode, mBankContact and
 * isAvailable. nextStep checks that state in a fixed order before opening
 * BankCardVerifyDataActivity. An AddBankCardSuccessEvent closes the screen.
 */
package com.lormevio.fund.trade.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.protocol.ProtocolHandler;
import com.lormevio.fund.trade.bean.bank.BankInfoBean;
import com.lormevio.fund.trade.event.AddBankCardSuccessEvent;
import com.lormevio.fund.trade.event.BranchBankNameEvent;
import com.lormevio.fund.trade.gui.contract.bank.BindBankCardContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.bank.BindBankCardPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.data.DataManager;
import com.lormevio.fund.trade.utils.SimpleTextWatcher;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.UrlUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;
import com.lormevio.fund.trade.widget.span.URLSpanWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindBankCardActivity extends PresenterActivity<BindBankCardContract.View, BindBankCardContract.Presenter> implements BindBankCardContract.View{

    /**
     * Request code for ChooseBankActivity; onActivityResult ignores results that carry any other
     * code.
     */
    private static final int BANK_REQUEST_CODE = 100;

    public static Intent newIntent(Context context){
        return new Intent(context,BindBankCardActivity.class);
    }

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_bank_card_num)
    DeleteEditText mEtBankCardNum;
    @BindView(R.id.cb_agree_protocol)
    CheckBox mCbAgreeProtocol;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_branch_bank_name)
    TextView mTvBranchBankName;
    @BindView(R.id.tv_limit_money)
    TextView mTvLimitMoney;
    private String mBankName;
    private String mBankCode;
    private String mBankContact;
    /**
     * setupBankInfo sets this from the server's flag, and picking a bank from the list sets it
     * back to true; nextStep refuses to continue while it is false.
     */
    private boolean isAvailable = true; //是否支持此银行 默认支持

    @NonNull
    @Override
    public BindBankCardContract.Presenter onCreatePresenter() {
        return new BindBankCardPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_bank_card);
        // Registered before the presenter starts so that the subscribers below receive events for
        // the whole life of the screen; onDestroy undoes this before calling super.
        EventBus.getDefault().register(this);
        // Views must be bound before initViews and the presenter touch them.
        ButterKnife.bind(this);
        initViews();
        getPresenter().prepare();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initViews(){
        // Starts in the "no bank chosen" state: placeholder text in the hint color and the limit
        // line hidden.
        mTitleBar.setAppTitle(R.string.bind_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        final String userName = DataManager.getInstance().getAccountInfoRepo().getUserName();
        mTvUserName.setText(userName);
        mTvBankName.setTextColor(ContextCompat.getColor(this,R.color.hint_text_color));
        mTvBankName.setText(R.string.please_choose_bank);
        mTvLimitMoney.setVisibility(View.GONE);
        // The protocol URL is built at click time from the current state. An empty card field is
        // sent as "", and a bank name that is null or still equals the placeholder text is also
        // sent as "".
        ViewUtil.setHtmlText(mCbAgreeProtocol, getString(R.string.i_have_read_and_agree_bank_protocol), new URLSpanWrapper.OnClickListener() {
            @Override
            public void onClick(View view, String url) {
                String bankNumber = mEtBankCardNum.getText().toString();
                ProtocolHandler.handProtocol(UrlUtil.getBankTransferProtocolUrl(userName,
                        StringUtil.isEmpty(bankNumber)? "" : bankNumber,
                        getString(R.string.please_choose_bank).equals(mBankName)|| mBankName == null? "" : mBankName,
                        DataManager.getInstance().getAccountInfoRepo().getCertificateNum()),
                        BindBankCardActivity.this,null);
            }
        });
        mEtBankCardNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Logs a statistics event every time the field gains focus, not just the first
                // time.
                if (hasFocus)ApiFactory.getStatisticsApi().onEvent(BindBankCardActivity.this,"bind_bank_card_input_card_num");
            }
        });

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBranchBankName(BranchBankNameEvent event){
        // Runs on the main thread because it updates a view; this text is what nextStep later
        // passes on as branchBankName.
        mTvBranchBankName.setText(event.getBranchBankName());
        mTvBranchBankName.setTextColor(ContextCompat.getColor(this,R.color.brownishGrey));
    }

    /**
     * 绑定银行卡成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankCardSuccess(AddBankCardSuccessEvent event){
        finish();
    }
    @Override
    public void setupBankInfo(BankInfoBean info) {
        mTvBankName.setText(info.getBankname());
        mBankName = info.getBankname();
        // Same rule as in onActivityResult: a different bank code drops the branch chosen earlier,
        // while the same code keeps it.
        if (!TextUtils.equals(info.getBankcode(), mBankCode)) mTvBranchBankName.setText("");
        mBankCode = info.getBankcode();
        isAvailable = info.isAvaliable();
        mBankContact = info.getCustomerphone();
        mTvBankName.setTextColor(ContextCompat.getColor(this,R.color.brownishGrey));

        final String limit;
        String limitStr = "";
        // The three checks pick the limit text by which limits are present. For example, maxAmount
        // set and perDayAndPersonUp null gives single_money_limit; only the per-day value gives
        // daily_money_limit; both give the combined text with the single limit first; neither
        // leaves "" and hides the line.
        if (info.getMaxAmount() != null && info.getPerDayAndPersonUp() == null) {
            limitStr = StringUtil.format(this, R.string.single_money_limit, StringUtil.toNonNullString(this, StringUtil.formatBankLimit(info.getMaxAmount())));
        }
        if (info.getMaxAmount() == null && info.getPerDayAndPersonUp() != null) {
            limitStr = StringUtil.format(this, R.string.daily_money_limit, StringUtil.toNonNullString(this,StringUtil.formatBankLimit(info.getPerDayAndPersonUp())));
        }
        if (info.getMaxAmount() != null && info.getPerDayAndPersonUp() != null) {
            limitStr = StringUtil.format(this, R.string.bank_and_person_money_limit,
                    StringUtil.toNonNullString(this,StringUtil.formatBankLimit(info.getMaxAmount())),
                    StringUtil.toNonNullString(this,StringUtil.formatBankLimit(info.getPerDayAndPersonUp())));
        }

        limit = limitStr;
        mTvLimitMoney.setText(limit);
        mTvLimitMoney.setVisibility(StringUtil.isEmpty(limit)? View.GONE : View.VISIBLE);
        // The dialog appears only when the bank is unsupported and the server sent a
        // supported-banks text. With an empty text, the bank is still marked unavailable and only
        // the toast in nextStep tells the user.
        if (!info.isAvaliable() && !TextUtils.isEmpty(info.getSupportBanks())){ //不支持这个银行
            AlertDialogView.SimpleAlertParams params = new AlertDialogView.SimpleAlertParams();
            params.setContent(info.getSupportBanks());
            params.setButtonText(getResources().getString(R.string.i_know));
            params.setButtonTextColorRes(R.color.brownGolden);
            showSimpleAlertDialog(params);
        }
    }

    @Override
    public void clearBankInfo() {
        // Emptying mBankCode makes chooseBranchBank and nextStep ask for a bank again; the watcher
        // in bankCardNoChange calls this as soon as the field is cleared.
        mBankName = "";
        mBankCode = "";
        mTvBankName.setTextColor(ContextCompat.getColor(this,R.color.hint_text_color));
        mTvBankName.setText(R.string.please_choose_bank);
        mTvLimitMoney.setText("");
        mTvLimitMoney.setVisibility(View.GONE);
    }

    @Override
    public Observable<String> bankCardNoChange() {
        // Each subscription attaches another watcher, so subscribing twice would reformat the
        // field twice per edit. debounce(1, SECONDS) forwards a number only after one second
        // without edits: typing 6222 and then 0212 in quick succession gives one emission,
        // 62220212. In RxJava 2 that emission arrives on the computation scheduler.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) {
                mEtBankCardNum.addTextChangedListener(new SimpleTextWatcher(){
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String bankNum = StringUtil.clearBlank(s.toString());
                        // The watcher detaches itself while it rewrites the text; otherwise
                        // setText would fire afterTextChanged again and recurse. Afterwards the
                        // cursor is moved to the end of the reformatted text.
                        mEtBankCardNum.removeTextChangedListener(this);
                        mEtBankCardNum.setText(StringUtil.formatBankCardNo(bankNum));
                        mEtBankCardNum.setSelection(mEtBankCardNum.getText().length());
                        mEtBankCardNum.addTextChangedListener(this);

                        // Only non-empty, blank-free numbers reach the presenter. An emptied field
                        // resets the bank info at once, without waiting for the debounce.
                        if (!StringUtil.isEmpty(bankNum)) e.onNext(bankNum);
                        else clearBankInfo();
                    }
                });
            }
        }).debounce(1, TimeUnit.SECONDS);
    }

    @OnClick({2131296605, 2131296600, 2131296637, 2131296638, 2131297203, 2131296988})
    public void onViewClicked(View view) {
        // ll_choose_bank opens the bank list for a result, which onActivityResult handles. The
        // branch picker is started without a result.
        switch (view.getId()) {
            case R.id.iv_tip:
                showSimpleAlertDialog(getString(R.string.card_holder_explaination), getString(R.string.card_holder_tip), getString(R.string.i_know), R.color.brownGolden);
                break;
            case R.id.ll_choose_bank:
                ApiFactory.getStatisticsApi().onEvent(this,"bind_bank_card_choose_bank");
                startActivityForResult(ChooseBankActivity.newIntent(this), BANK_REQUEST_CODE);
                break;
            case R.id.ll_choose_branch_bank:
                ApiFactory.getStatisticsApi().onEvent(this,"bind_bank_card_choose_branch_bank");
                chooseBranchBank();
                break;
            case R.id.tv_common_problem:
                startActivity(BindBankQuestionsActivity.newIntent(this, Uri.parse(UrlUtil.getBindBankCardQuestionsUrl())));
                break;
            case R.id.tv_next_step:
                ApiFactory.getStatisticsApi().onEvent(this,"bind_bank_card_next_step");
                nextStep();
                break;
        }
    }

    /**
     * 开户网点
     */
    private void chooseBranchBank(){
        // The branch picker receives the chosen bank's code, name and contact, with false for
        // isFromModify, so a bank must be chosen first.
        if (StringUtil.isEmpty(mBankCode)){
            showToast("请先选择银行");
        } else {
            startActivity(ChooseBranchBankActivity.newIntent(this,mBankCode,mBankName,mBankContact,false));
        }
    }

    /**
     * 下一步
     * 1.选择银行 2.输入银行卡号
     */
    private void nextStep(){
        // The checks run in order and stop at the first failure with a toast: a number is present,
        // it has 16 to 19 characters once blanks are stripped, a bank code is set, the bank is
        // supported, and the protocol box is ticked. For example, "6222 0212 3456 7890" strips to
        // 16 characters and passes, while 15 characters fails. The bank and branch names are read
        // from the TextViews, so the branch may be an empty string.
        String bankNum = mEtBankCardNum.getText().toString();
        String bankName = mTvBankName.getText().toString();
        String branchBankName = mTvBranchBankName.getText().toString();

        String bankNO = StringUtil.clearBlank(bankNum);
        if (StringUtil.isEmpty(bankNO)) {
            showToast("请输入银行卡号");
            return;
        }
        if (bankNO.length() < 16 || bankNO.length() > 19) {
            showToast("您的银行卡位数不正确");
            return;
        }
        if (StringUtil.isEmpty(mBankCode)) {
            showToast("请选择银行");
            return;
        }
        if (!isAvailable) {
            showToast("暂不支持" + mBankName);
            return;
        }
        if (!mCbAgreeProtocol.isChecked()){
            showToast("请勾选银行相关协议");
            return;
        }
        startActivity(BankCardVerifyDataActivity.newIntent(this, StringUtil.clearBlank(bankNum), mBankCode, bankName, branchBankName));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with other request codes, cancelled picks and a null intent all leave the state
        // unchanged.
        if(resultCode == RESULT_OK && requestCode == BANK_REQUEST_CODE) {
            if(data != null) {
                // A bank picked from the list counts as supported, which undoes an earlier false
                // from setupBankInfo.
                isAvailable = true;
                mBankName = data.getStringExtra(ChooseBankActivity.BANK_NAME);
                String bankCode = data.getStringExtra(ChooseBankActivity.BANK_CODE);
                // A branch belongs to one bank, so it is cleared when another bank is picked.
                if (!TextUtils.equals(bankCode, mBankCode)) mTvBranchBankName.setText("");
                mBankCode = bankCode;
                mTvBankName.setText(mBankName);
                mTvBankName.setTextColor(ContextCompat.getColor(this,R.color.brownishGrey));
                mBankContact = data.getStringExtra(ChooseBankActivity.BANK_CONTACT);
                // The limit text arrives ready to display; an empty value hides the line.
                String bankMoneyLimit = data.getStringExtra(ChooseBankActivity.BANK_MONEY_LIMIT);
                mTvLimitMoney.setText(bankMoneyLimit);
                mTvLimitMoney.setVisibility(StringUtil.isEmpty(bankMoneyLimit) ? View.GONE : View.VISIBLE);
            }
        }
    }
}

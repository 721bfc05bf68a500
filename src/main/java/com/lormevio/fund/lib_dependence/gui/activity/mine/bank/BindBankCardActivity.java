/*
 * Binds a bank card to the account: it shows the holder name, takes a card number, lets the user
 * pick a bank and a branch, and then starts BankCardVerifyDataActivity once the input passes
 * checks. The bank can be set in two ways: from ChooseBankActivity's result in onActivityResult,
 * or from the presenter through the contract callbacks setupBankInfo and clearBankInfo. The branch
 * arrives as a BranchBankNameEvent over EventBus from the branch screen. The fields mBankName,
 * mBankCode, mBankContact and isAvailable are shared by these paths and read by nextStep and
 * chooseBranchBank. EventBus registration in onCreate is paired with unregistration in onDestroy.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.protocol.ProtocolHandler;
import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.event.AddBankCardSuccessEvent;
import com.lormevio.fund.lib_dependence.event.BranchBankNameEvent;
import com.lormevio.fund.lib_dependence.gui.contract.bank.BindBankCardContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.BindBankCardPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.data.DataManager;
import com.lormevio.fund.lib_dependence.utils.SimpleTextWatcher;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.UrlUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.math.BigDecimal;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Function：绑定银行卡
 */
public class BindBankCardActivity extends PresenterActivity<BindBankCardContract.View, BindBankCardContract.Presenter> implements BindBankCardContract.View {
    /**
     * Request code that lets onActivityResult pick out the result coming back from
     * ChooseBankActivity.
     */
    private static final int BANK_REQUEST_CODE = 100;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.et_bank_card_num)
    DeleteEditText mEtBankCardNum;
    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;
    @BindView(R.id.tv_branch_bank_name)
    TextView mTvBranchBankName;
    @BindView(R.id.cb_agree_protocol)
    CheckBox mCbAgreeProtocol;
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;
    @BindView(R.id.tv_limit_money)
    TextView mTvLimitMoney;

    /**
     * Null until a bank is first set and "" after clearBankInfo. The protocol link treats null, or
     * the choose-bank placeholder text, as no bank.
     */
    private String mBankName;
    /**
     * Empty or null means no bank is selected, which blocks chooseBranchBank and nextStep. A
     * change of value is what triggers resetBranchBank.
     */
    private String mBankCode;
    private String mBankContact;
    /**
     * Holds the branch field's initial layout text so that resetBranchBank can restore it after a
     * branch has been shown.
     */
    private CharSequence mBranchBankHint;
    /**
     * Starts true and is overwritten by setupBankInfo. A manual choice in onActivityResult sets it
     * back to true. nextStep refuses to continue while it is false.
     */
    private boolean isAvailable = true;

    public static Intent newIntent(Context context) {
        return new Intent(context, BindBankCardActivity.class);
    }

    @NonNull
    @Override
    public BindBankCardContract.Presenter onCreatePresenter() {
        return new BindBankCardPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, and views must be bound before
        // initViews. prepare runs last, so presenter callbacks find the views ready.
        setContentView(R.layout.activity_bind_bank_card);
        EventBus.getDefault().register(this);
        ButterKnife.bind(this);
        initViews();
        getPresenter().prepare();
    }

    private void initViews() {
        mTitleBar.setAppTitle(R.string.bind_bank_card);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
        String name = DataManager.getInstance().getAccountInfoRepo().getUserName();
        mTvUserName.setText(name);
        // Captured before any branch event can change the text, so the saved value is the layout
        // hint.
        mBranchBankHint = mTvBranchBankName.getText().toString();

        mTvBankName.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
        mTvBankName.setText(R.string.please_choose_bank);
        mTvLimitMoney.setVisibility(View.GONE);
        // The protocol link builds its URL at click time from the current field text, the bank
        // name and the certificate number. Empty values are passed as "" rather than null.
        ViewUtil.setHtmlText(mCbAgreeProtocol, getString(R.string.i_have_read_and_agree_bank_protocol), new URLSpanWrapper.OnClickListener() {

            public void onClick(View view, String url) {
                String cardNo = mEtBankCardNum.getText().toString();
                ProtocolHandler.handProtocol(UrlUtil.getBankTransferProtocolUrl(name
                        , StringUtil.isEmpty(cardNo) ? "" : cardNo
                        , (getString(R.string.please_choose_bank).equals(mBankName) || mBankName == null) ? "" : mBankName
                        , DataManager.getInstance().getAccountInfoRepo().getCertificateNum())
                        , BindBankCardActivity.this, null);
            }

        });

        // Sends a statistics event on each focus gain, not once per screen.
        mEtBankCardNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    ApiFactory.getStatisticsApi().onEvent(BindBankCardActivity.this, "bind_bank_card_input_card_num");
                }
            }
        });

    }

    /**
     * Runs on the main thread. It shows the chosen branch name in the normal text color in place
     * of the hint color.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBranchBankName(BranchBankNameEvent event) {
        mTvBranchBankName.setText(event.getBranchBankName());
        mTvBranchBankName.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
    }

    /**
     * Closes this screen when a card has been added successfully.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindBankCardSuccess(AddBankCardSuccessEvent event) {
        finish();
    }


    /**
     * Fills the bank fields from presenter data. The branch resets only when the bank code
     * changes: going from code A to code B clears the branch, while A to A keeps it. The limit
     * line depends on which limits are present. Max amount only gives the single limit, daily only
     * gives the daily limit, both give the combined text, and neither leaves the line empty and
     * hidden.
     */
    @Override
    public void setupBankInfo(BankInfoBean bankInfo) {
        mTvBankName.setText(bankInfo.getBankname());
        mBankName = bankInfo.getBankname();
        // Compares against the old code before it is overwritten, which is why mBankCode is
        // assigned after this check.
        if (!TextUtils.equals(mBankCode, bankInfo.getBankcode())) {
            resetBranchBank();
        }
        mBankCode = bankInfo.getBankcode();
        isAvailable = bankInfo.isAvaliable();
        mBankContact = bankInfo.getCustomerphone();
        mTvBankName.setTextColor(ContextCompat.getColor(this, R.color.brownishGrey));
        String limitInfo = "";
        BigDecimal maxAmount = bankInfo.getMaxAmount();
        if (maxAmount != null && bankInfo.getPerDayAndPersonUp() == null) {
            limitInfo = StringUtil.format(BindBankCardActivity.this, R.string.single_money_limit, StringUtil.
                    toNonNullString(BindBankCardActivity.this, StringUtil.formatBankLimit(bankInfo.getMaxAmount())));
        }
        if (bankInfo.getMaxAmount() == null && bankInfo.getPerDayAndPersonUp() != null) {
            limitInfo = StringUtil.format(BindBankCardActivity.this, R.string.daily_money_limit, StringUtil.
                    toNonNullString(BindBankCardActivity.this, StringUtil.formatBankLimit(bankInfo.getPerDayAndPersonUp())));
        }
        if (bankInfo.getMaxAmount() != null && bankInfo.getPerDayAndPersonUp() != null) {
            limitInfo = StringUtil.format(BindBankCardActivity.this, R.string.bank_and_person_money_limit, StringUtil.
                    toNonNullString(this, StringUtil.formatBankLimit(bankInfo.getMaxAmount()))
                    , StringUtil.toNonNullString(this, StringUtil.formatBankLimit(bankInfo.getPerDayAndPersonUp())));
        }
        mTvLimitMoney.setText(limitInfo);
        mTvLimitMoney.setVisibility(StringUtil.isEmpty(limitInfo)?View.GONE:View.VISIBLE);
        // An unsupported bank only triggers the dialog when a non-empty supported-banks text
        // exists; otherwise the failure shows up only in nextStep.
        if (!bankInfo.isAvaliable() && !TextUtils.isEmpty(bankInfo.getSupportBanks())) {
            AlertDialogView.SimpleAlertParams alertParams = new AlertDialogView.SimpleAlertParams();
            alertParams.setContent(bankInfo.getSupportBanks());
            alertParams.setButtonText(getResources().getString(R.string.i_know));
            alertParams.setButtonTextColorRes(R.color.brownGolden);
            showSimpleAlertDialog(alertParams);
        }
    }

    /**
     * Resets the bank to the placeholder state. The branch text, mBankContact and isAvailable are
     * left as they were.
     */
    @Override
    public void clearBankInfo() {
        mBankName = "";
        mBankCode = "";
        mTvBankName.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
        mTvBankName.setText(R.string.please_choose_bank);
        mTvLimitMoney.setText("");
        mTvLimitMoney.setVisibility(View.GONE);
    }

    /**
     * Each subscription attaches a new watcher. The watcher strips blanks, reformats the field and
     * moves the cursor to the end. A non-empty number is emitted, while an empty field clears the
     * bank info at once, bypassing the debounce. debounce passes a value only after one second
     * with no new input, on RxJava's computation scheduler by default. For example, typing 6, 2, 2
     * quickly yields a single "622".
     */
    @Override
    public Observable<String> bankCardNoChange() {
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) {
                mEtBankCardNum.addTextChangedListener(new SimpleTextWatcher() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        super.afterTextChanged(s);
                        String cardNo = StringUtil.clearBlank(s.toString());
                        // The watcher is detached while the text is set, because setText would
                        // otherwise call afterTextChanged again without end.
                        mEtBankCardNum.removeTextChangedListener(this);
                        mEtBankCardNum.setText(StringUtil.formatBankCardNo(cardNo));
                        mEtBankCardNum.setSelection(mEtBankCardNum.getText().length());
                        mEtBankCardNum.addTextChangedListener(this);
                        if (!StringUtil.isEmpty(cardNo)) {
                            e.onNext(cardNo);
                        } else {
                            clearBankInfo();
                        }
                    }
                });
            }
        }).debounce(1, TimeUnit.SECONDS);
    }

    /**
     * One handler for all bound clicks, dispatched on view id. The scan icon is bound but does
     * nothing.
     */
    @OnClick({R.id.iv_tip, R.id.iv_scan_bank_card, R.id.ll_choose_bank, R.id.ll_choose_branch_bank
            , R.id.tv_next_step, R.id.tv_common_problem})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_tip) {
            showSimpleAlertDialog(getString(R.string.card_holder_explaination), getString(R.string.card_holder_tip), getString(R.string.i_know), R.color.brownGolden);
        } else if (id == R.id.iv_scan_bank_card) {
            // no action
        } else if (id == R.id.ll_choose_bank) {
            ApiFactory.getStatisticsApi().onEvent(this, "bind_bank_card_choose_bank");
            startActivityForResult(ChooseBankActivity.newIntent(this), BANK_REQUEST_CODE);
        } else if (id == R.id.ll_choose_branch_bank) {
            ApiFactory.getStatisticsApi().onEvent(this, "bind_bank_card_choose_branch_bank");
            chooseBranchBank();
        } else if (id == R.id.tv_next_step) {
            ApiFactory.getStatisticsApi().onEvent(this, "bind_bank_card_next_step");
            nextStep();
        } else if (id == R.id.tv_common_problem) {
            startActivity(BindBankQuestionsActivity.newIntent(this, Uri.parse(UrlUtil.getBindBankCardQuestionsUrl())));
        }
    }

    /**
     * A branch can only be chosen after a bank code is known. The false flag opens the branch
     * screen in its non-modify mode.
     */
    private void chooseBranchBank() {
        if (StringUtil.isEmpty(mBankCode)) {
            showToast("请先选择银行");
        } else {
            startActivity(ChooseBranchBankActivity.newIntent(this, mBankCode, mBankName, mBankContact, false));
        }
    }

    /**
     * Checks run in order and only the first failure shows a toast. The number length is counted
     * after blanks are removed, so "6222 0000 1111 2222" counts as 16 digits and passes the 16 to
     * 19 check. The branch text passed on may still be the hint if no branch was picked.
     */
    private void nextStep() {
        String cardNo = mEtBankCardNum.getText().toString();
        String bankName = mTvBankName.getText().toString();
        String branchBankNmae = mTvBranchBankName.getText().toString();
        String bankCardNo = StringUtil.clearBlank(cardNo);
        if (StringUtil.isEmpty(bankCardNo)) {
            showToast("请输入银行卡号");
        } else if (bankCardNo.length() < 16 || bankCardNo.length() > 19) {
            showToast("您的银行卡位数不正确");
        } else if (StringUtil.isEmpty(mBankCode)) {
            showToast("请选择银行");
        } else if (!isAvailable) {
            showToast("暂不支持" + mBankName);
        } else if (!mCbAgreeProtocol.isChecked()) {
            showToast("请勾选银行相关协议");
        } else {
            startActivity(BankCardVerifyDataActivity.newIntent(this, StringUtil.clearBlank(cardNo), mBankCode, bankName, branchBankNmae));
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, other request codes and missing data.
        if (resultCode == RESULT_OK && requestCode == BANK_REQUEST_CODE && data != null) {
            // A bank picked from the list is assumed usable, which clears any earlier unavailable
            // state from setupBankInfo.
            isAvailable = true;
            mBankName = data.getStringExtra(ChooseBankActivity.BANK_NAME);
            if (!TextUtils.equals(mBankCode, data.getStringExtra(ChooseBankActivity.BANK_CODE))) {
                resetBranchBank();
            }
            mBankCode = data.getStringExtra(ChooseBankActivity.BANK_CODE);
            mTvBankName.setText(mBankName);
            mTvBankName.setTextColor(ContextCompat.getColor(BindBankCardActivity.this, R.color.brownishGrey));
            mBankContact = data.getStringExtra(ChooseBankActivity.BANK_CONTACT);
            // The limit arrives as ready text; an empty or missing value hides the line.
            String maxLimit = data.getStringExtra(ChooseBankActivity.BANK_MONEY_LIMIT);
            mTvLimitMoney.setText(maxLimit);
            mTvLimitMoney.setVisibility(StringUtil.isEmpty(maxLimit)?View.GONE:View.VISIBLE);
        }
    }

    /**
     * Restores the branch field to its hint text and hint color, so that a branch from an earlier
     * bank is not submitted.
     */
    private void resetBranchBank() {
        mTvBranchBankName.setText(mBranchBankHint);
        mTvBranchBankName.setTextColor(ContextCompat.getColor(this, R.color.hint_text_color));
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super so that no event reaches a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}

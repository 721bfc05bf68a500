/*
 * Loads and shows one bound bank card's details and lets the user change its branch bank or call
 * the bank's customer service. onCreate asks BankDetailPresenter to load the card named by the
 * intent extra; a successful load fills the labels and stores the bean the click handlers need.
 * Choosing a branch opens ChooseBranchBankActivity; a BranchBankNameEvent received on the default
 * EventBus is sent to the presenter with this card number, and the outcome either updates the
 * branch label or shows a toast. The EventBus subscription lasts from onCreate to onDestroy.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.bank.BankDetailBean;
import com.lormevio.fund.lib_dependence.event.BranchBankNameEvent;
import com.lormevio.fund.lib_dependence.gui.contract.bank.BankDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.bank.BankDetailPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankDetailActivity extends PresenterActivity<BankDetailContract.View, BankDetailContract.Presenter> implements BankDetailContract.View {

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    @BindView(R.id.iv_bank_logo)
    CircleImageView mIvBankLogo;

    @BindView(R.id.tv_bank_name)
    TextView mTvBankName;

    @BindView(R.id.tv_bank_limit)
    TextView mTvBankLimit;

    @BindView(R.id.tv_branch_bank)
    TextView mTvBranchBank;

    @BindView(R.id.tv_customer_tel)
    TextView mTvCustomerTel;

    /**
     * Extra key written by newIntent and read back by parseIntent.
     */
    private static final String BANK_CARD = "bank_detail";


    @InstanceState
    private String mBankCardNum;

    /**
     * Null until a successful load; both click branches check it, so taps before the data arrives
     * do nothing beyond the statistics event.
     */
    private  BankDetailBean mBankDetailBean;

    public static Intent newIntent(Context context,String bankCard) {
        return new Intent(context, BankDetailActivity.class).putExtra(BANK_CARD,bankCard);
    }

    /**
     * Puts no card extra, so mBankCardNum stays null and null is what loadBankDetail receives.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, BankDetailActivity.class);
    }

    @NonNull
    @Override
    public BankDetailContract.Presenter onCreatePresenter() {
        return new BankDetailPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_detail);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        parseIntent(savedInstanceState);
        // Loading starts before the toolbar is set up; a successful result comes back later
        // through onLoadBankDetailSuccess.
        getPresenter().loadBankDetail(mBankCardNum);
        mTitleBar.setAppTitle(R.string.bank_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    private void parseIntent(Bundle savedInstanceState) {
        // Read only on first creation; on recreation the field keeps the value it already holds.
        if (savedInstanceState == null) {
            mBankCardNum = getIntent().getStringExtra(BANK_CARD);
        }
    }


    /**
     * Runs on the main thread and sends the chosen branch name and join bank code together with
     * this screen's card number; the result comes back through onModifyBranchBankSuccess or
     * onModifyBranchBankFail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBranchBankName(BranchBankNameEvent event) {
        getPresenter().modifyBranchBank(event.getBranchBankName(), event.getJoinBankCode(),mBankCardNum);
    }

    @Override
    public void onLoadBankDetailSuccess(BankDetailBean bankDetailBean) {
        // A null bean leaves both the labels and mBankDetailBean unchanged.
        if(bankDetailBean == null) {
            return;
        }
        // The placeholder drawable is shown while the logo loads.
        Glide.with(this).load(bankDetailBean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(mIvBankLogo);

        // The two limit values fill the format string's placeholders in order: maximum amount
        // first, then the per-day-per-person amount.
        String bankLimit =  String.format(getString(R.string.bank_and_person_money_limit),bankDetailBean.getMaxAmount(),bankDetailBean.getPerDayAndPersonUp());
        mTvBankName.setText(bankDetailBean.getBankName());
        mTvBankLimit.setText(bankLimit);
        mTvBranchBank.setText(bankDetailBean.getBranchBank());
        mTvCustomerTel.setText(bankDetailBean.getCustomerphone());
        // Stored only after every label is filled, which is what enables the two click branches.
        mBankDetailBean = bankDetailBean;
    }

    @Override
    public void onModifyBranchBankSuccess(String bankName) {
        // Only the label changes; mBankDetailBean keeps the branch it was loaded with.
        mTvBranchBank.setText(bankName);
    }

    @Override
    public void onModifyBranchBankFail(String msg) {
        showToast(msg);
    }

    @OnClick({R.id.fl_branch_bank, R.id.fl_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_branch_bank:
                ApiFactory.getStatisticsApi().onEvent(this,"my_bank_cards_branch_bank");//银行卡列表-支行信息
                if(mBankDetailBean == null) {
                    break;
                }
                // Passes the loaded bank code, bank name and customer phone, plus true, to the
                // chooser.
                startActivity(ChooseBranchBankActivity.newIntent(BankDetailActivity.this,mBankDetailBean.getBankCode(),mBankDetailBean.getBankName(),mBankDetailBean.getCustomerphone(),true));
                break;
            case R.id.fl_customer_service:
                if(mBankDetailBean != null) {
                    // Dials only when a customer phone is present; a null bean or an empty number
                    // makes the tap do nothing.
                    if(!StringUtil.isEmpty(mBankDetailBean.getCustomerphone())) {
                        dial(mBankDetailBean.getCustomerphone());
                    }
                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

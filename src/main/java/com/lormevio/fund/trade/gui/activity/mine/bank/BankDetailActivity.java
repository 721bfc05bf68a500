/*
 * Shows one bound bank card's details and lets the user change its branch or call the bank.
 * onCreate reads the card number and asks the presenter to load the details.
 * onLoadBankDetailSuccess fills the views and caches the bean that the click handlers depend on. A
 * BranchBankNameEvent received over EventBus becomes a modifyBranchBank request, and its result
 * either updates the branch text or shows a toast. EventBus registration in onCreate is paired
 * with unregistration in onDestroy.
 */
package com.lormevio.fund.trade.gui.activity.mine.bank;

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
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.bank.BankDetailBean;
import com.lormevio.fund.trade.event.BranchBankNameEvent;
import com.lormevio.fund.trade.gui.contract.bank.BankDetailContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.bank.BankDetailPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BankDetailActivity extends PresenterActivity<BankDetailContract.View, BankDetailContract.Presenter> implements
        BankDetailContract.View {

    /**
     * The key's value differs from the constant's name, so newIntent and parseIntent must both go
     * through the constant.
     */
    private static final String BANK_CARD = "bank_detail";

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

    @InstanceState
    private String mBankCardNum;

    /**
     * Null until the detail load succeeds; both click handlers check it before using it.
     */
    private BankDetailBean mBankDetailBean;

    public static Intent newIntent(Context context, String bankCardNum) {
        return new Intent(context, BankDetailActivity.class)
                .putExtra(BANK_CARD, bankCardNum);
    }

    /**
     * Sends no card number, so on a first start mBankCardNum stays null and the load is requested
     * with null.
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
        // The load is requested after binding and parsing, because it needs the card number and
        // its callback writes to the bound views.
        getPresenter().loadBankDetail(mBankCardNum);
        mTitleBar.setAppTitle(R.string.bank_detail);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));
    }

    private void parseIntent(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            mBankCardNum = getIntent().getStringExtra(BANK_CARD);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setBranchBankName(BranchBankNameEvent event) {
        // Combines the branch name and join bank code from the event with this screen's card
        // number; the result arrives in onModifyBranchBankSuccess or onModifyBranchBankFail.
        getPresenter().modifyBranchBank(event.getBranchBankName(), event.getJoinBankCode(), mBankCardNum);
    }

    @Override
    public void onLoadBankDetailSuccess(BankDetailBean bankDetailBean) {
        // A null bean leaves the views and the cached bean unchanged.
        if (bankDetailBean == null) {
            return;
        }
        // The placeholder drawable shows while Glide loads the logo.
        Glide.with(this).load(bankDetailBean.getLogo()).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong))
                .into(mIvBankLogo);
        // Fills the format resource with the maximum amount first and the per-day, per-person
        // limit second.
        String bankLimitText = String.format(getString(R.string.bank_and_person_money_limit),
                bankDetailBean.getMaxAmount(), bankDetailBean.getPerDayAndPersonUp());
        mTvBankName.setText(bankDetailBean.getBankName());
        mTvBankLimit.setText(bankLimitText);
        mTvBranchBank.setText(bankDetailBean.getBranchBank());
        mTvCustomerTel.setText(bankDetailBean.getCustomerphone());
        mBankDetailBean = bankDetailBean;
    }

    @Override
    public void onModifyBranchBankSuccess(String bankName) {
        // Only the visible text changes; the cached bean keeps the branch it was loaded with.
        mTvBranchBank.setText(bankName);
    }

    @Override
    public void onModifyBranchBankFail(String message) {
        showToast(message);
    }

    @OnClick({R.id.fl_branch_bank, R.id.fl_customer_service})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_branch_bank:
                // Logged before the null check, so taps made before the details load are counted
                // too.
                ApiFactory.getStatisticsApi().onEvent(this, "my_bank_cards_branch_bank");
                // bank detail not loaded yet
                if (mBankDetailBean == null) {
                    break;
                }
                // Passes the cached bank code, bank name and customer phone to the branch chooser.
                startActivity(ChooseBranchBankActivity.newIntent(this,mBankDetailBean.getBankCode(), mBankDetailBean
                        .getBankName(), mBankDetailBean.getCustomerphone(),true));
                break;
            case R.id.fl_customer_service:
                // Dials only when the details have loaded and the phone number is non-empty;
                // otherwise the tap does nothing.
                if (mBankDetailBean != null && !StringUtil.isEmpty(mBankDetailBean.getCustomerphone())) {
                    dial(mBankDetailBean.getCustomerphone());
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}

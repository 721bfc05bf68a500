/*
 * Shows a wallet recharge form where the user types an amount, picks a pay type and submits it
 * through the presenter. onCreate reads the launch extras, hands the fund code to the presenter
 * and then asks it to load parameters. The presenter answers through the View callbacks, which
 * fill rechargeArgs, selectPayType and payTypes. onRechargeMoneyChanged reads rechargeArgs and the
 * typed text to decide whether the recharge button is enabled and which hint line to show. The
 * pay-way dialog and the reselect-fund alert feed user choices back to the presenter, which may
 * push new arguments and trigger another validation.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.wallet.RechargeArgsBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.RechargeResultBean;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.contract.wallet.RechargeContract;
import com.lormevio.fund.trade.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.wallet.RechargePresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Presenter-backed screen; the presenter reads the amount and card number back through
 * getRechargeAmount and getBankCardNo.
 */
public class RechargeActivity extends PresenterActivity<RechargeContract.View, RechargeContract.Presenter>
        implements RechargeContract.View {

    @BindView(R.id.title_bar)
    AppToolbar        titleBar;
    @BindView(R.id.tv_default_recharge_fund)
    TextView          mTvDefaultRechargeFund;
    @BindView(R.id.et_buy_fee)
    EditText          etBuyFee;
    @BindView(R.id.tv_fee_chinese)
    TextView          tvFeeChinese;
    @BindView(R.id.tv_pay_way_title)
    TextView          tvPayWayTitle;
    @BindView(R.id.iv_icon)
    ImageView         ivIcon;
    @BindView(R.id.tv_pay_way_content)
    TextView          tvPayWayContent;
    @BindView(R.id.ll_pay_way)
    LinearLayout      llPayWay;
    @BindView(R.id.tv_trade_need_known)
    TextView          tvTradeNeedKnown;
    @BindView(R.id.tv_tips)
    TextView          tvTips;
    @BindView(R.id.tv_reason)
    TextView          tvReason;
    @BindView(R.id.bt_recharge_now)
    TextView          btRechargeNow;
    /**
     * Amount to prefill, taken from the intent on a fresh start; null leaves the field empty.
     */
    @InstanceState
    @Nullable
    private BigDecimal  rechargeMoney;
    /**
     * Fund code and name from the intent, null when the two-argument newIntent was used; both are
     * reused by showReselectFundDialog.
     */
    @InstanceState
    private String mFundCode;
    @InstanceState
    private String mFundName;
    /**
     * Filled by setupPayTypes; while null, tapping the pay-way row does nothing.
     */
    private List<PayTypeBean> payTypes;
    /**
     * The card currently chosen, set either by the presenter's default or by the dialog;
     * getBankCardNo reads it.
     */
    private PayTypeBean selectPayType;

    /**
     * Limits and income date from the presenter; until set, validation stops after the
     * Chinese-number line and the button stays disabled.
     */
    @Nullable
    private RechargeArgsBean rechargeArgs;

    /**
     * Logs the caller's class name as the "entrance" event argument before building the intent, so
     * every launch through here is counted.
     */
    public static Intent newIntent(Context context, BigDecimal rechargeMoney, String fundCode, String fundName) {
        HashMap<String, String> eventArgs = new HashMap<>();
        String className = context.getClass().getName();
        eventArgs.put("entrance", className);
        ApiFactory.getStatisticsApi().onEvent(context, "yyb_recharge_entrance", eventArgs);
        return new Intent(context, RechargeActivity.class)
                .putExtra("rechargeMoney", rechargeMoney)
                .putExtra("fundCode", fundCode)
                .putExtra("fundName", fundName);
    }

    /**
     * Launches without a target fund, so the fund code and name extras are null.
     */
    public static Intent newIntent(Context context, BigDecimal rechargeMoney) {
        return newIntent(context, rechargeMoney, null, null);
    }

    @NonNull
    @Override
    public RechargeContract.Presenter onCreatePresenter() {
        return new RechargePresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Extras are copied into the fields only on a fresh start; on recreation the fields are
        // left untouched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet_recharge);
        ButterKnife.bind(this);
        if (savedInstanceState == null) {
            rechargeMoney = (BigDecimal) getIntent().getSerializableExtra("rechargeMoney");
            mFundCode = getIntent().getStringExtra("fundCode");
            mFundName = getIntent().getStringExtra("fundName");
        }
        initView();
        // The fund code is handed over before loadParams so the presenter has it when loading.
        getPresenter().setNavigateFundCode(mFundCode);
        getPresenter().loadParams();
    }

    private void initView() {
        // The pay-way row stays disabled until setupPayTypes receives a non-empty list.
        llPayWay.setEnabled(false);
        titleBar.setAppTitle(R.string.recharge);
        setSupportActionBar(titleBar);
        // Back still finishes the activity through the superclass listener; only the statistics
        // event is added.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(RechargeActivity.this,
                        "yyb_recharge_back");
            }
        });
        ViewUtil.setHtmlText(tvTradeNeedKnown, R.string.trade_recharge_need_known);
        // Every edit, including the setText below, reruns validation.
        etBuyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onRechargeMoneyChanged();
            }
        });

        // The watcher is already attached, so setText triggers onRechargeMoneyChanged itself;
        // without a prefill it is called directly so the tips and button start in the empty-input
        // state.
        if (rechargeMoney != null) {
            String money = String.valueOf(rechargeMoney);
            etBuyFee.setText(money);
            etBuyFee.setSelection(money.length());
        } else {
            onRechargeMoneyChanged();
        }
    }

    @OnClick({R.id.bt_recharge_now, R.id.ll_pay_way, R.id.tv_modify_recharge_fund})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_recharge_now:
                getPresenter().recharge();
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_confirm");
                break;
            case R.id.ll_pay_way:
                // Before setupPayTypes runs, the click is ignored; each click builds a new dialog
                // from a copy of the list.
                if (payTypes != null) {
                    ChoosePayWayDialog dialog = ChoosePayWayDialog
                            .newInstance(new ArrayList<>(payTypes), selectPayType);
                    dialog.setOnPayWaySelectListener(new ChoosePayWayDialog.OnPayWaySelectListener() {
                        @Override
                        public void onPayWaySelect(PayTypeBean payTypeBean, ChoosePayWayDialog dialog) {
                            selectPayType = payTypeBean;
                            dialog.dismiss();
                            ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, selectPayType);
                            // A different card may carry different limits, so the arguments are
                            // reloaded and come back through setupRechargeArgs.
                            getPresenter().reloadRechargeArgs();
                        }

                        @Override
                        public void onAddBankCard(View view) {
                            Context context = view.getContext();
                            context.startActivity(BindBankCardActivity.newIntent(context));
                            ApiFactory.getStatisticsApi().onEvent(view.getContext(),
                                    "yyb_recharge_add_bank_card");
                        }
                    });
                    dialog.show(getSupportFragmentManager());
                    ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_choose_bank_card");
                }
                break;
            case R.id.tv_modify_recharge_fund:
                startActivity(DefaultRechargeFundSettingsActivity.newIntent(this));
                ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_default_recharge_fund");
                break;
        }
    }

    /**
     * Stores the new limits, updates the hint and income-date tip, then revalidates the text
     * already typed against them.
     */
    @Override
    public void setupRechargeArgs(RechargeArgsBean args) {
        rechargeArgs = args;
        BigDecimal minAmount = args.getMinAmount();
        if (minAmount != null) {
            BigDecimal minBuy = FundTradeUtil.computeYouyubaoMinRechargeMoney(minAmount);
            // The hint is sized at 13sp converted to pixels for this device.
            ViewUtil.setHintText(etBuyFee, DensityUtil.sp2px(this, 13F),
                    StringUtil.format(this, R.string.min_buy_money2, minBuy));
        } else {
            etBuyFee.setHint(null);
        }
        ViewUtil.setHtmlText(tvTips,
                StringUtil.toNonNullString(this, R.string.will_produce_income_at, args.getIncomeDate()));
        onRechargeMoneyChanged();
    }

    @Override
    public void setupDefaultPayType(PayTypeBean payType) {
        selectPayType = payType;
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, selectPayType);
    }

    @Override
    public void setupPayTypes(List<PayTypeBean> payTypes) {
        this.payTypes = payTypes;
        // An empty or null list leaves the row disabled.
        llPayWay.setEnabled(!ListUtil.isEmpty(this.payTypes));
    }

    @Override
    public BigDecimal getRechargeAmount() {
        // Parses the field text directly; the button is only enabled after onRechargeMoneyChanged
        // has parsed the same text without error.
        return new BigDecimal(etBuyFee.getText().toString());
    }

    @Override
    public String getBankCardNo() {
        // Null when no pay type has been set or chosen.
        return selectPayType == null ? null : selectPayType.getBankCardNo();
    }

    @Override
    public void navigateToRechargeResult(RechargeResultBean rechargeResult) {
        startActivity(WalletTradeResultActivity.newIntent(this, rechargeResult));
        // Finishing here keeps Back on the result screen from returning to this form.
        finish();
    }

    @Override
    public void setupDefaultRechargeFund(RechargeFundBean recharge) {
        // A null fund leaves the current label unchanged.
        if (recharge == null) {
            return;
        }
        String fundName = StringUtil.format(this, R.string.youyubao_default_recharge_fund, recharge.getProdname());
        mTvDefaultRechargeFund.setText(fundName);
    }

    @Override
    public void showReselectFundDialog(String newFundName) {
        String fundName = StringUtil.format(this, R.string.youyubao_default_recharge_fund, newFundName);
        mTvDefaultRechargeFund.setText(fundName);
        // The label shows newFundName while the alert text uses mFundName; confirming asks the
        // presenter to make mFundCode the default.
        showAlert(null, StringUtil.format(this, R.string.reselect_recharge_fund_tip, mFundName),
                getString(R.string.confirm), getString(R.string.cancel), new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        getPresenter().setDefaultRechargeFund(mFundCode);
                        dialog.dismiss();
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Recomputes the button state, the amount in Chinese and the tip/reason lines from the current
     * text; it logs an input event on every call.
     */
    private void onRechargeMoneyChanged() {
        ApiFactory.getStatisticsApi().onEvent(this, "yyb_recharge_input_money");
        // Disabled first so every early return leaves the button off.
        btRechargeNow.setEnabled(false);
        // When formatEditMoney returns true the method stops here with the button disabled.
        if (ViewUtil.formatEditMoney(etBuyFee)) {
            return;
        }
        String text = etBuyFee.getText().toString();
        // Empty input shows the tip, hides the reason and clears the Chinese amount.
        if (TextUtils.isEmpty(text)) {
            tvTips.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.GONE);
            tvFeeChinese.setText(R.string.string_empty);
            return;
        }
        BigDecimal money = new BigDecimal(text);
        if (FundTradeUtil.shouldShowChinese(money)) {
            tvFeeChinese.setText(StringUtil.turnNumberToChinese(money));
        } else {
            tvFeeChinese.setText(R.string.string_empty);
        }

        // Without arguments there are no limits to check, so the button stays disabled.
        if (rechargeArgs == null) {
            return;
        }

        // A missing minimum falls back to the smallest positive double, and a missing total to the
        // largest double, before comparing; both bounds are inclusive.
        BigDecimal minAmount = rechargeArgs.getMinAmount();
        minAmount = FundTradeUtil.computeYouyubaoMinRechargeMoney((minAmount != null ? minAmount : new BigDecimal
                (Double.MIN_VALUE)));
        BigDecimal totalAmount = rechargeArgs.getTotalLimitAmount();
        totalAmount = totalAmount != null ? totalAmount : new BigDecimal(Double.MAX_VALUE);

        // Example with a computed minimum of 10 and a total of 50000: 5 shows "at least 10", 60000
        // shows the upper-limit reason, and 100 shows the tip and enables the button.
        boolean enableRecharge = money.compareTo(minAmount) >= 0 && money.compareTo(totalAmount) <= 0;
        if (!enableRecharge) {
            if (money.compareTo(minAmount) < 0) {
                tvReason.setText(StringUtil.format(this, R.string.buy_at_least, minAmount));
                tvTips.setVisibility(View.GONE);
                tvReason.setVisibility(View.VISIBLE);
            } else if (money.compareTo(totalAmount) > 0) {
                tvReason.setText(StringUtil.format(this, R.string.buy_money_can_not_more_than, totalAmount));
                tvTips.setVisibility(View.GONE);
                tvReason.setVisibility(View.VISIBLE);
            }
        } else {
            tvTips.setVisibility(View.VISIBLE);
            tvReason.setVisibility(View.GONE);
        }
        btRechargeNow.setEnabled(enableRecharge);
    }
}

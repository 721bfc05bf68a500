/*
 * Runs the fund redemption form: the user enters a share amount, it is checked against the loaded
 * sale rules, and the presenter submits it. onCreate restores the fund code, route ("1" Youyubao,
 * "0" bank card), handle mode and holding, shows placeholders, then calls loadSaleParams. The
 * presenter answers through setupData, which stores fundSaleInfo and re-checks the current input.
 * Every edit of etShare, whether typed, from the fraction buttons or from truncation, passes
 * through onShareToSaleChanged. That method enables the confirm button and shows or hides the
 * warning. Confirm calls saleFund, which reads the form through the getters, and a successful
 * apply opens the trade result screen.
 */
package com.lormevio.fund.trade.gui.activity.fund.sale;

import android.content.Context;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.FundSaleInfo;
import com.lormevio.fund.trade.bean.fund.TradeShareBean;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundSaleContract;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundSalePresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.List;

/**
 * 基金赎回页
 */

public class FundSaleActivity extends PresenterActivity<FundSaleContract.View, FundSaleContract.Presenter> implements FundSaleContract.View {
    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name_card)
    TextView tvBankNameCard;
    @BindView(R.id.tv_available_share)
    TextView tvAvailableShare;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.tv_share_chi)
    TextView tvShareChi;
    @BindView(R.id.tv_sale_fee)
    TextView tvSaleFee;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.tv_trade_need_known)
    TextView tvTradeNeedKnown;
    @BindView(R.id.tv_min_sale_share)
    TextView tvMinSaleShare;

    /**
     * Null until setupData runs, so before that validation leaves confirm disabled and the fee
     * dialog does nothing.
     */
    @Nullable
    private FundSaleInfo fundSaleInfo;
    /**
     * Route value "1" or "0"; any other value disables confirm and leaves the notice text unset.
     */
    @InstanceState
    private String fundBackRoute;
    @InstanceState
    private String fundCode;
    @InstanceState
    private String handMode;

    /**
     * @param backRouteHandleMode 赎回回款方式 1(优于宝),0(赎回自己的银行卡)
     * @param handleMode          处理方式
     * @param bankHolding         银行持仓
     */
    public static Intent newIntent(Context context, String fundCode, String backRouteHandleMode,
                                   String handleMode, TradeShareBean bankHolding) {
        // These keys must match the reads in onCreate.
        Intent intent = new Intent(context, FundSaleActivity.class);
        intent.putExtra("fundBackRoute", backRouteHandleMode);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("handMode", handleMode);
        intent.putExtra("fundBankHolding", bankHolding);
        return intent;

    }

    @InstanceState
    private TradeShareBean bankHoldingsBean;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_sale);
        ButterKnife.bind(this);

        // Extras are read only on a fresh start; initView below depends on fundCode and
        // bankHoldingsBean already being set.
        if (savedInstanceState == null) {
            fundBackRoute = getIntent().getStringExtra("fundBackRoute");
            fundCode = getIntent().getStringExtra("fundCode");
            handMode = getIntent().getStringExtra("handMode");
            bankHoldingsBean = getIntent().getParcelableExtra("fundBankHolding");
        }

        initView();

        getPresenter().loadSaleParams();
    }

    @NonNull
    @Override
    public FundSaleContract.Presenter onCreatePresenter() {
        return new FundSalePresenter();
    }

    @OnClick({R.id.bt_one_of_three, R.id.bt_one_of_two, R.id.bt_all, R.id.bt_confirm, R.id.tv_sale_fee})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_one_of_three:
                // 1/3, 1/2 and all of the available share are filled in through the same division
                // helper.
                divideShareAndDisplay(3);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_share_1_3");
                break;
            case R.id.bt_one_of_two:
                divideShareAndDisplay(2);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_share_1_2");
                break;
            case R.id.bt_all:
                divideShareAndDisplay(1);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_share_all");
                break;
            case R.id.bt_confirm:
                // The presenter gathers its inputs through getAppVol and the other getters.
                getPresenter().saleFund();
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_confirm");
                break;
            case R.id.tv_sale_fee:
                showSaleFeeDetailDialog();
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_rate");
                break;
            default:
                break;
        }
    }

    /**
     * Does nothing without a holding. The int argument 1 is BigDecimal.ROUND_DOWN, and the
     * quotient keeps the available share's scale: 100.00 divided by 3 gives 33.33. Setting the
     * text triggers the watcher, which validates the new value.
     */
    private void divideShareAndDisplay(int divider) {
        if (bankHoldingsBean == null) {
            return;
        }

        BigDecimal availableShare = bankHoldingsBean.getAvailableShare();
        BigDecimal insetPrecision = availableShare.divide(new BigDecimal(divider), 1);

        String number = insetPrecision.toString();
        etShare.setText(number);
        // Puts the cursor at the end of the inserted number.
        etShare.setSelection(number.length());
    }

    @Override
    public void setupData(FundSaleInfo fundSaleInfo) {
        // Stored before the re-check below so validation can use the loaded rules.
        this.fundSaleInfo = fundSaleInfo;

        titleBar.setAppMainTitle(fundSaleInfo.getProdname());

        String strStartRate = fundSaleInfo.getMinchargerate();
        // An empty rate falls back to the invalid-data text, for both ends of the fee range.
        String startRate = TextUtils.isEmpty(strStartRate) ? getResources().getString(R.string.invalid_data) : strStartRate;

        String strStopRate = fundSaleInfo.getMaxchargerate();
        String stopRate = TextUtils.isEmpty(strStopRate) ? getResources().getString(R.string.invalid_data) : strStopRate;
        tvSaleFee.setText(StringUtil.format(this, R.string.sale_fee_explain, startRate, stopRate));

        updateTradeNeedKnown(fundSaleInfo.getTradetime(), fundSaleInfo.getNavdate(), fundSaleInfo.getFunddate());
        // Re-checks any amount typed before the parameters arrived.
        onShareToSaleChanged(etShare.getText().toString());
    }

    @Override
    public BigDecimal getAppVol() {
        // Throws NumberFormatException on empty or unparsable text; confirm stays disabled in that
        // state.
        String shareToSale = etShare.getText().toString().trim();

        return new BigDecimal(shareToSale);
    }

    @Override
    public String getFundBackRoute() {
        return fundBackRoute;
    }

    @Override
    public String getTransactionAccountId() {
        // Null when the screen was opened without a holding.
        if (bankHoldingsBean != null) {
            return bankHoldingsBean.getTransAccountId();
        }

        return null;
    }

    @Override
    public String getProdCode() {
        return fundCode;
    }

    @Override
    public String getShareCode() {
        if (bankHoldingsBean != null) {
            return bankHoldingsBean.getShareCode();
        }

        return null;
    }

    @Override
    public void onSaleApplySuccess(String tradeId) {
        startActivity(FundTradeResultActivity.newIntent(this, tradeId));
        // Closes the form so back from the result screen does not return to a submitted sale.
        finish();
    }

    @Override
    public String getHandleMode() {
        return handMode;
    }

    /**
     * Only afterTextChanged acts, so validation sees the finished text.
     */
    private TextWatcher shareTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String shareToSale = s.toString();

            onShareToSaleChanged(shareToSale);
        }
    };

    /**
     * Validates the amount and sets the Chinese amount, warning and confirm state. confirm is
     * enabled only when the text parses, fundSaleInfo and the holding are present, and the route's
     * rule allows the amount.
     */
    private void onShareToSaleChanged(String shareToSale) {
        String warningTips = null;
        boolean enable = false;
        if (!TextUtils.isEmpty(shareToSale) && isDecimal(shareToSale)) {
            BigDecimal shareToSaleDecimal = new BigDecimal(etShare.getText().toString());

            // 超过两位小数时截断为两位
            if (shareToSaleDecimal.setScale(2, BigDecimal.ROUND_CEILING).compareTo(shareToSaleDecimal) != 0) {
                String scaledValue = shareToSaleDecimal.setScale(2, BigDecimal.ROUND_DOWN).toString();
                etShare.setText(scaledValue);
                etShare.setSelection(scaledValue.length());
                return;
            }

            // The Chinese amount is shown only when FundTradeUtil allows it for this value.
            if (FundTradeUtil.shouldShowChinese(shareToSaleDecimal)) {
                tvShareChi.setText(StringUtil.turnNumberToChinese(shareToSaleDecimal));
            } else {
                tvShareChi.setText(R.string.string_empty);
            }

            if (fundSaleInfo != null && bankHoldingsBean != null) {
                // Each route has its own rule and its own warning text; a warning is built only
                // when the rule rejects the amount.
                if ("1".equalsIgnoreCase(getFundBackRoute())) {
                    enable = FundTradeUtil.canSaleToYouyubao(fundSaleInfo, bankHoldingsBean.getAvailableShare(), shareToSaleDecimal);
                    if (!enable) {
                        warningTips = FundTradeUtil.getSaleToYouyubaoTips(this, fundSaleInfo, bankHoldingsBean.getAvailableShare(), shareToSaleDecimal);
                    }
                } else if ("0".equalsIgnoreCase(getFundBackRoute())) {
                    enable = FundTradeUtil.canSaleToBankCard(fundSaleInfo, bankHoldingsBean.getAvailableShare(), shareToSaleDecimal);
                    if (!enable) {
                        warningTips = FundTradeUtil.getSaleToBankCardTips(this, fundSaleInfo, bankHoldingsBean.getAvailableShare(), shareToSaleDecimal);
                    }
                }
            }
        } else {
            // Empty or unparsable input clears the Chinese amount, shows no warning and leaves
            // confirm disabled.
            tvShareChi.setText("");
        }

        // The warning and the fee line take turns in the layout: one is shown, the other hidden.
        if (warningTips != null) {
            tvMinSaleShare.setText(warningTips);
            tvMinSaleShare.setVisibility(View.VISIBLE);
            tvSaleFee.setVisibility(View.GONE);
        } else {
            tvMinSaleShare.setVisibility(View.GONE);
            tvSaleFee.setVisibility(View.VISIBLE);
        }

        btConfirm.setEnabled(enable);
    }

    /**
     * Accepts whatever BigDecimal's constructor parses, including signs and exponents like "1e3";
     * surrounding spaces make it fail.
     */
    private static boolean isDecimal(String text) {
        try {
            new BigDecimal(text);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    private void initView() {
        // Still finishes the activity through the parent listener, and also records a back event.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_sale_back");
            }
        });
        titleBar.setAppSubTitle(fundCode);

        // The watcher is attached before the null check below, which sets the empty-input state:
        // confirm disabled, no warning.
        etShare.addTextChangedListener(shareTextWatcher);
        onShareToSaleChanged(null);

        String invalidStr = getResources().getString(R.string.invalid_data);
        tvSaleFee.setText(StringUtil.format(this, R.string.sale_fee_explain, invalidStr, invalidStr));
        // Placeholders stay until setupData supplies the real trade time and dates.
        updateTradeNeedKnown(invalidStr, invalidStr, invalidStr);

        setUpHoldingData();
    }

    private void setUpHoldingData() {
        // The hint uses a fixed 13sp size, converted to pixels.
        int defaultHintTextSize = DensityUtil.sp2px(this, 13.0F); //占位字号

        //设置默认占位
        ViewUtil.setHintText(etShare, defaultHintTextSize, StringUtil.format(this, R.string.can_sale_share, bankHoldingsBean != null ? bankHoldingsBean.getAvailableShare() : Float.valueOf(0.0F)));

        if (bankHoldingsBean == null) {
            return;
        }

        // The available share is formatted with the two-place float format.
        ViewUtil.setHtmlText(tvAvailableShare, getString(R.string.available_sale_share, StringUtil.toNonNullString(this, R.string.string_float_2, bankHoldingsBean.getAvailableShare())));

        Glide.with(this).load(bankHoldingsBean.getBankIcon()).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(ivBankIcon);

        String bankCard = bankHoldingsBean.getBankCard();
        // Shows bank name and last four card digits, e.g. "6222001234" gives "1234"; a card of 4
        // or fewer characters shows the invalid-data text.
        tvBankNameCard.setText(StringUtil.format(this, R.string.format_separated_content_line, bankHoldingsBean.getBankName(), (StringUtil.isEmpty(bankCard) || bankCard.length() <= 4) ? getString(R.string.invalid_data) : bankCard.substring
                (bankCard.length
                        () - 4, bankCard
                        .length())));
    }



    private void showSaleFeeDetailDialog() {
        // Does nothing quietly until fee data has loaded or when the rate list is empty.
        if (fundSaleInfo == null) {
            return;
        }
        List<FundSaleInfo.ChargeratesBean> chargeRates = fundSaleInfo.getChargerates();
        if (chargeRates == null || chargeRates.isEmpty()) {
            return;
        }

        LinearLayout contentLayout = new LinearLayout(this);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        // Adds one row per charge rate, giving the holding period and the fee description, in list
        // order.
        for (FundSaleInfo.ChargeratesBean chargeRate : chargeRates) {
            RVViewHolder viewHolder = RVViewHolder.create(this, R.layout.item_sale_fee, contentLayout);
            viewHolder.setText(R.id.tv_hold_period, chargeRate.getDivintervaldes());
            viewHolder.setText(R.id.tv_raw_fee, chargeRate.getChargeratedes());
            contentLayout.addView(viewHolder.getView());
        }

        AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(R.string.redempt_fee);
        alertDialog.setContentView(contentLayout);
        alertDialog.setSingleTextColorRes(R.color.brownGolden);
        alertDialog.setSingleTextRes(R.string.close);
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog alertDialog, View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show(getSupportFragmentManager());
    }

    private void updateTradeNeedKnown(String tradeTime, String navDate, String funDate) {
        // The route picks the notice template; the same three values fill either one.
        if ("1".equals(fundBackRoute)) {
            ViewUtil.setHtmlText(tvTradeNeedKnown, StringUtil.format(this, R.string.sale_to_youyubao_need_know_content, tradeTime, navDate, funDate));

        } else if ("0".equals(fundBackRoute)) {
            ViewUtil.setHtmlText(tvTradeNeedKnown, StringUtil.format(this, R.string.sale_to_bank_card_need_know_content, tradeTime, navDate, funDate));
        }
    }
}

/*
 * Collects how many fund shares to redeem and submits the sale. onCreate reads the fund code, back
 * route ("1" youyubao, "0" bank card), handle mode and holding from the Intent. initView shows
 * placeholders and the holding, and then the presenter is asked to load sale parameters, which
 * come back through setupData. Every change to the share field passes through
 * onShareToSaleChanged, which trims the input to two decimals, checks it against the holding and
 * sale rules, and enables confirm only when the route's check passes. Confirm hands off to the
 * presenter, which reads the getters here, and onSaleApplySuccess moves on to the trade result
 * screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.sale;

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
import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleInfo;
import com.lormevio.fund.lib_dependence.bean.fund.TradeShareBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundSaleContract;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundSalePresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class FundSaleActivity extends PresenterActivity<FundSaleContract.View, FundSaleContract
        .Presenter> implements FundSaleContract.View {

    /**
     * Route code passed in from the chooser, "1" for youyubao and "0" for bank card; it selects
     * which rule set and which notice text apply.
     */
    @InstanceState
    private String fundBackRoute;
    @InstanceState
    private String fundCode;
    @InstanceState
    private String handMode;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_available_share)
    TextView tvAvailableShare;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.tv_min_sale_share)
    TextView tvMinSaleShare;
    @BindView(R.id.tv_share_chi)
    TextView tvShareChi;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.tv_sale_fee)
    TextView tvSaleFee;
    @BindView(R.id.iv_bank_icon)
    ImageView ivBankIcon;
    @BindView(R.id.tv_bank_name_card)
    TextView tvBankNameCard;
    @BindView(R.id.tv_trade_need_known)
    TextView tvTradeNeedKnown;

    /**
     * Stays null until setupData runs; while it is null, validation leaves confirm disabled and
     * the fee dialog does not open.
     */
    @Nullable
    private FundSaleInfo fundSaleInfo;
    @InstanceState
    private TradeShareBean bankHoldingsBean;

    /**
     * Only afterTextChanged acts, and any setText on etShare made during the check runs it again.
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
            onShareToSaleChanged(s.toString());
        }
    };

    /**
     * The keys must match those read in onCreate; the holding travels under "fundBankHolding"
     * here, not the chooser's "fundHolding".
     */
    public static Intent newIntent(Context context, String fundCode, String fundBackRoute, String
            handMode, TradeShareBean bankHoldingsBean) {
        Intent intent = new Intent(context, FundSaleActivity.class);
        intent.putExtra("fundBackRoute", fundBackRoute);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("handMode", handMode);
        intent.putExtra("fundBankHolding", bankHoldingsBean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_sale);
        ButterKnife.bind(this);

        // Extras are read only on a fresh start; on recreation these fields depend on the
        // @InstanceState handling.
        if (savedInstanceState == null) {
            fundBackRoute = getIntent().getStringExtra("fundBackRoute");
            fundCode = getIntent().getStringExtra("fundCode");
            handMode = getIntent().getStringExtra("handMode");
            bankHoldingsBean = getIntent().getParcelableExtra("fundBankHolding");
        }
        initView();

        // Runs after initView so the text watcher and placeholders are in place before any data
        // arrives.
        getPresenter().loadSaleParams();
    }

    @Override
    @NonNull
    public FundSaleContract.Presenter onCreatePresenter() {
        return new FundSalePresenter();
    }

    @OnClick({R.id.bt_one_of_three, R.id.bt_one_of_two, R.id.bt_all, R.id.bt_confirm, R.id
            .tv_sale_fee})
    public void onViewClicked(View view) {
        // The quick buttons fill the field with a third, a half or all of the available share; the
        // text change then runs the usual validation.
        if (view.getId() == R.id.bt_one_of_three) {
            divideShareAndDisplay(3);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_share_1_3");
        } else if (view.getId() == R.id.bt_one_of_two) {
            divideShareAndDisplay(2);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_share_1_2");
        } else if (view.getId() == R.id.bt_all) {
            divideShareAndDisplay(1);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_share_all");
        } else if (view.getId() == R.id.tv_sale_fee) {
            showSaleFeeDetailDialog();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_rate");
        } else if (view.getId() == R.id.bt_confirm) {
            // The sale itself is submitted by the presenter, which reads the amount and account
            // data through the getters below.
            getPresenter().saleFund();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_confirm");
        }
    }

    private void divideShareAndDisplay(int divisor) {
        // Without a holding there is nothing to divide, so the quick buttons do nothing.
        if (bankHoldingsBean == null) {
            return;
        }

        BigDecimal availableShare = bankHoldingsBean.getAvailableShare();
        // The quotient is rounded down and keeps availableShare's scale:
        // 1000.00 / 3 gives 333.33, never 333.34, so it cannot round above the available share.
        String divisionSale = availableShare.divide(new BigDecimal(divisor), BigDecimal.ROUND_DOWN).toString();

        // Moving the cursor to the end lets the user keep editing after the filled value.
        etShare.setText(divisionSale);
        etShare.setSelection(divisionSale.length());
    }

    @Override
    public void setupData(FundSaleInfo saleInfo) {
        // Stored first so the re-check at the end of this method can use it.
        fundSaleInfo = saleInfo;
        titleBar.setAppMainTitle(saleInfo.getProdname());

        // A missing rate falls back to the invalid-data text instead of an empty slot.
        String minchargerate = saleInfo.getMinchargerate();
        String minRate = TextUtils.isEmpty(minchargerate) ? getResources().getString(R.string
                .invalid_data) : minchargerate;
        String maxchargerate = saleInfo.getMaxchargerate();
        String maxRate = TextUtils.isEmpty(maxchargerate) ? getResources().getString(R.string
                .invalid_data) : maxchargerate;
        tvSaleFee.setText(StringUtil.format(this, R.string.sale_fee_explain, minRate, maxRate));

        updateTradeNeedKnown(saleInfo.getTradetime(), saleInfo.getNavdate(), saleInfo.getFunddate
                ());
        // Re-runs the check on the current text, because any amount entered before the data
        // arrived was checked with a null fundSaleInfo and left confirm disabled.
        onShareToSaleChanged(etShare.getText().toString());
    }

    @Override
    public BigDecimal getAppVol() {
        // Throws NumberFormatException on empty or non-numeric text; confirm is enabled only after
        // onShareToSaleChanged has parsed the field.
        String content = etShare.getText().toString().trim();
        return new BigDecimal(content);
    }

    @Override
    public String getFundBackRoute() {
        return fundBackRoute;
    }

    @Override
    public String getTransactionAccountId() {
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
    public void onSaleApplySuccess(String tradeAccountId) {
        // The result screen replaces this one, so Back does not return to the submitted form.
        startActivity(FundTradeResultActivity.newIntent(this, tradeAccountId));
        finish();
    }

    @Override
    public String getHandleMode() {
        return handMode;
    }

    private void onShareToSaleChanged(@Nullable String shareToSale) {
        // The defaults, confirm disabled and no tip, are the outcome for empty or unparsable input
        // and for input that cannot be checked yet.
        boolean editEnable = false;
        String sellTips = null;
        if (TextUtils.isEmpty(shareToSale) || parseShare(shareToSale) == null) {
            tvShareChi.setText("");
        } else {
            // Parses the field itself rather than the argument; for watcher calls they hold the
            // same text, and the null argument from initView never reaches this branch.
            BigDecimal decimal = new BigDecimal(etShare.getText().toString());
            // more than two decimal places: truncate to two and re-enter
            BigDecimal decimal2 = decimal.setScale(2, BigDecimal.ROUND_CEILING);
            // Example: "12.345" rounds up to 12.35, which differs, so the field is rewritten to
            // "12.34"; "12.3" becomes 12.30, which compares equal, so it passes. The return ends
            // this outdated pass, since the rewrite has already run a fresh check.
            if (decimal2.compareTo(decimal) != 0) {
                String s = decimal.setScale(2, BigDecimal.ROUND_DOWN).toString();
                etShare.setText(s);
                etShare.setSelection(s.length());
                return;
            }

            if (FundTradeUtil.shouldShowChinese(decimal)) {
                tvShareChi.setText(StringUtil.turnNumberToChinese(decimal));
            } else {
                tvShareChi.setText(R.string.string_empty);
            }

            // The rules are checked only when both the sale info and the holding are present;
            // otherwise confirm stays disabled.
            if (fundSaleInfo != null && bankHoldingsBean != null) {
                // A route other than "1" or "0" leaves confirm disabled and shows no tip.
                if ("1".equalsIgnoreCase(getFundBackRoute())) {
                    editEnable = FundTradeUtil.canSaleToYouyubao(fundSaleInfo, bankHoldingsBean
                            .getAvailableShare(), decimal);
                    if (!editEnable) {
                        sellTips = FundTradeUtil.getSaleToYouyubaoTips(this, fundSaleInfo,
                                bankHoldingsBean.getAvailableShare(), decimal);
                    }
                } else if ("0".equalsIgnoreCase(getFundBackRoute())) {
                    editEnable = FundTradeUtil.canSaleToBankCard(fundSaleInfo, bankHoldingsBean
                            .getAvailableShare(), decimal);
                    if (!editEnable) {
                        sellTips = FundTradeUtil.getSaleToBankCardTips(this, fundSaleInfo,
                                bankHoldingsBean.getAvailableShare(), decimal);
                    }
                }
            }
        }

        // A tip takes the fee line's place, and the fee line comes back once the amount is
        // accepted.
        if (sellTips != null) {
            tvMinSaleShare.setText(sellTips);
            tvMinSaleShare.setVisibility(View.VISIBLE);
            tvSaleFee.setVisibility(View.GONE);
        } else {
            tvMinSaleShare.setVisibility(View.GONE);
            tvSaleFee.setVisibility(View.VISIBLE);
        }

        btConfirm.setEnabled(editEnable);
    }

    @Nullable
    private static BigDecimal parseShare(String text) {
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void initView() {
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_sale_back");
            }
        });
        titleBar.setAppSubTitle(fundCode);

        etShare.addTextChangedListener(shareTextWatcher);
        // A null argument puts the form in its empty state: Chinese text cleared, tip hidden, fee
        // line shown and confirm disabled.
        onShareToSaleChanged(null);
        // These placeholders stay until setupData supplies the rates and dates.
        String invalidData = getResources().getString(R.string.invalid_data);
        tvSaleFee.setText(StringUtil.format(this, R.string.sale_fee_explain, invalidData,
                invalidData));
        updateTradeNeedKnown(invalidData, invalidData, invalidData);
        setUpHoldingData();
    }

    private void setUpHoldingData() {
        // The hint is set before the null check so it appears even without a holding, with 0.00f
        // as the available share.
        ViewUtil.setHintText(etShare, DensityUtil.sp2px(this, 13), StringUtil.format(this, R
                .string.can_sale_share, bankHoldingsBean != null ?
                bankHoldingsBean.getAvailableShare() : 0.00f));

        if (bankHoldingsBean == null) return;

        ViewUtil.setHtmlText(tvAvailableShare, getString(R.string.available_sale_share, StringUtil
                .toNonNullString(this, R.string.string_float_2, bankHoldingsBean
                        .getAvailableShare())));

        // The placeholder drawable is shown while the bank icon loads.
        Glide.with(this)
                .load(bankHoldingsBean.getBankIcon())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.bt_yhk_kong))
                .into(ivBankIcon);

        String bankCardTail = bankHoldingsBean.getBankCard();
        // Same rule as the chooser screen: a card number longer than four characters keeps its
        // last four, otherwise the invalid-data text is shown.
        if (!StringUtil.isEmpty(bankCardTail) && bankCardTail.length() > 4) {
            bankCardTail = bankCardTail.substring(bankCardTail.length() - 4, bankCardTail.length
                    ());
        } else {
            bankCardTail = getString(R.string.invalid_data);
        }
        tvBankNameCard.setText(StringUtil.format(this, R.string.format_separated_content_line,
                bankHoldingsBean.getBankName(), bankCardTail));
    }

    private void showSaleFeeDetailDialog() {
        // No dialog opens until the sale info arrives, nor when it lists no rates.
        if (fundSaleInfo == null) {
            return;
        }
        List<FundSaleInfo.ChargeratesBean> chargerates = fundSaleInfo.getChargerates();
        if (chargerates == null || chargerates.isEmpty()) {
            return;
        }

        LinearLayout linearLayout = new LinearLayout(this);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // One row is inflated per rate band, pairing the holding-period description with its rate,
        // and the rows are stacked vertically.
        for (FundSaleInfo.ChargeratesBean ratesRow : chargerates) {
            RVViewHolder viewHolder = RVViewHolder.create(this, R.layout.item_sale_fee,
                    linearLayout);
            viewHolder.setText(R.id.tv_hold_period, ratesRow.getDivintervaldes());
            viewHolder.setText(R.id.tv_raw_fee, ratesRow.getChargeratedes());
            linearLayout.addView(viewHolder.getView());
        }

        // The dialog has a single close button whose listener only dismisses it.
        final AlertDialog alertDialog = AlertDialog.newInstance(false);
        alertDialog.setTitle(R.string.redempt_fee);
        alertDialog.setContentView(linearLayout);
        alertDialog.setSingleTextColorRes(R.color.brownGolden);
        alertDialog.setSingleTextRes(R.string.close);
        alertDialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View clickView) {
                dialog.dismiss();
            }
        });
        alertDialog.show(getSupportFragmentManager());
    }

    private void updateTradeNeedKnown(String tradetime, String navdate, String
            funddate) {
        // Uses the same route codes as the validation; any other value leaves the notice text
        // unchanged.
        if ("1".equals(fundBackRoute)) {
            ViewUtil.setHtmlText(tvTradeNeedKnown, StringUtil.format(this, R.string
                    .sale_to_youyubao_need_know_content, tradetime, navdate, funddate));
        } else if ("0".equals(fundBackRoute)) {
            ViewUtil.setHtmlText(tvTradeNeedKnown, StringUtil.format(this, R.string
                    .sale_to_bank_card_need_know_content, tradetime, navdate, funddate));
        }
    }
}

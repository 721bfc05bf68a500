/*
 * Lets the user pick where redemption proceeds go before selling fund shares: to the youyubao
 * balance or to the bank card of the holding. onCreate reads the fund code and optional holding
 * from the Intent. initView fills placeholder texts and the card line, and then the presenter is
 * asked to load parameters, which arrive through setupParams and replace those placeholders. A tap
 * on either option starts FundSaleActivity with route "1" or "0" plus the handle mode from the
 * loaded parameters, then closes this screen. The presenter can disable and re-enable both option
 * rows through the contract methods.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.sale;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteArgBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeShareBean;
import com.lormevio.fund.lib_dependence.gui.contract.fund.ChoosePaymentMethodContract;
import com.lormevio.fund.lib_dependence.gui.dialog.WhatIsYouyubaoDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.ChoosePaymentMethodPresenter;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChoosePaymentMethodActivity extends
        PresenterActivity<ChoosePaymentMethodContract.View, ChoosePaymentMethodContract.Presenter> implements
        ChoosePaymentMethodContract.View {
    /**
     * Set only by setupParams; until then it is null, and a tap on an option passes a null handle
     * mode to the sale screen.
     */
    private BackRouteArgBean backRouteArg;

    @InstanceState
    private String fundCode;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_payment_belnorex_bao_explain)
    TextView tvPaymentBelnorexBaoExplain;
    @BindView(R.id.tv_payment_bank_card_explain)
    TextView tvPaymentBankCardExplain;
    @BindView(R.id.tv_seven_day_year_highest_income)
    TextView tvSevenDayYearHighestIncome;
    @BindView(R.id.view_youyubao)
    RelativeLayout viewYouyubao;
    @BindView(R.id.view_bank_card)
    RelativeLayout viewBankCard;
    @BindView(R.id.tv_flag2)
    TextView mTvFlag2;

    @InstanceState
    private TradeShareBean mFundHolding;

    /**
     * Overload for callers without a holding; initView then leaves the bank-card line unfilled.
     */
    public static Intent newIntent(Context context, String fundCode) {
        return newIntent(context, fundCode, null);
    }

    /**
     * The extras are keyed "fundCode" and "fundHolding", the same keys onCreate reads back;
     * tradeShareBean may be null.
     */
    public static Intent newIntent(Context context, String fundCode, TradeShareBean
            tradeShareBean) {
        Intent intent = new Intent(context, ChoosePaymentMethodActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("fundHolding", tradeShareBean);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_payment_method);
        ButterKnife.bind(this);

        // Extras are read only on a fresh start; on recreation they are not read again, so
        // fundCode and mFundHolding depend on the @InstanceState handling.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            mFundHolding = getIntent().getParcelableExtra("fundHolding");
        }
        // initView runs before loadParams so the placeholders are in place before setupParams
        // overwrites them.
        initView();
        getPresenter().loadParams();
    }

    private void initView() {
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        tvPaymentBankCardExplain.setText(R.string.string_empty);
        tvPaymentBelnorexBaoExplain.setText(R.string.string_empty);

        // Each text is first formatted with a null value so it shows fallback text until
        // setupParams supplies real figures.
        ViewUtil.setHtmlText(tvSevenDayYearHighestIncome, StringUtil.format(this, R.string
                .highest_seven_day_year_income, StringUtil.toNonNullString(this, null)));
        ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain, StringUtil.format(this, R.string
                .payment_belnorex_bao_explain, StringUtil.toNonNullString(this, null)));
        ViewUtil.setHtmlText(tvPaymentBankCardExplain, StringUtil.format(this, R.string
                .payment_bank_card_explain, StringUtil.toNonNullString(this, null)));

        if (mFundHolding != null) {
            String bankCardTail = mFundHolding.getBankCard();
            // Only the last four characters of the card number are shown, e.g. "6222001234567890"
            // gives "7890"; an empty value, or one of four characters or fewer, shows the
            // invalid-data text instead.
            if (!StringUtil.isEmpty(bankCardTail) && bankCardTail.length() > 4) {
                bankCardTail = bankCardTail.substring(bankCardTail.length() - 4, bankCardTail
                        .length());
            } else {
                bankCardTail = getString(R.string.invalid_data);
            }
            mTvFlag2.setText(StringUtil.format(this, R.string.format_separated_content_line,
                    mFundHolding.getBankName(), bankCardTail));
        }
    }

    @Override
    @NonNull
    public ChoosePaymentMethodContract.Presenter onCreatePresenter() {
        return new ChoosePaymentMethodPresenter();
    }

    @OnClick({R.id.view_youyubao, R.id.view_bank_card, R.id.tv_youyubao_explain})
    public void onViewClicked(View view) {
        // "1" selects the youyubao route and "0" the bank card route; the handle mode comes from
        // backRouteArg, so a tap before the parameters load passes null.
        if (view.getId() == R.id.view_youyubao) {
            startActivity(FundSaleActivity.newIntent(this, fundCode, "1", backRouteArg == null ?
                    null : backRouteArg
                    .getHandlemode(), mFundHolding));
            // Closing this screen means Back from the sale screen skips the chooser.
            finish();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_back_route_youyubao");
        } else if (view.getId() == R.id.view_bank_card) {
            startActivity(FundSaleActivity.newIntent(this, fundCode, "0", backRouteArg == null ?
                    null : backRouteArg
                    .getHandlemode(), mFundHolding));
            finish();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_back_route_bank_card");
        } else if (view.getId() == R.id.tv_youyubao_explain) {
            // The explanation link opens a dialog and leaves this screen open.
            WhatIsYouyubaoDialog.newInstance()
                    .show(getSupportFragmentManager());
        }
    }

    @Override
    public void setupParams(BackRouteArgBean params) {
        backRouteArg = params;
        titleBar.setAppMainTitle(params.getProdname());
        titleBar.setAppSubTitle(params.getProdcode());

        ViewUtil.setHtmlText(tvSevenDayYearHighestIncome, StringUtil.format(this, R.string
                .highest_seven_day_year_income, StringUtil.toNonNullString(this, R.string
                .string_percent_4, params.getHighestweeklyyield())));
        ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain, StringUtil.format(this, R.string
                .payment_belnorex_bao_explain, StringUtil.toNonNullString(this, params
                .getCoinpursefunddate())));
        ViewUtil.setHtmlText(tvPaymentBankCardExplain, StringUtil.format(this, R.string
                .payment_bank_card_explain, StringUtil.toNonNullString(this, params
                .getBankfunddate())));
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    public void setViewClickDisable() {
        viewBankCard.setEnabled(false);
        viewYouyubao.setEnabled(false);
    }

    @Override
    public void setViewClickEnable() {
        viewBankCard.setEnabled(true);
        viewYouyubao.setEnabled(true);
    }
}

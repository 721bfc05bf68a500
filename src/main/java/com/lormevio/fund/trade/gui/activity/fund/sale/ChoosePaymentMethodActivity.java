/*
 * Shows the screen where the user picks where redeemed money goes: the "1" route (Youyubao) or the
 * "0" route (the holding's own bank card). onCreate reads the fund code and optional holding,
 * fills the texts with placeholders, then asks the presenter to load parameters. The presenter
 * hands them back through setupParams, which stores them in backRouteArg and fills in the title,
 * yield and explanation texts. Choosing a route opens FundSaleActivity with the fund code, route,
 * handle mode and holding, then closes this screen.
 */
package com.lormevio.fund.trade.gui.activity.fund.sale;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.fund.BackRouteArgBean;
import com.lormevio.fund.trade.bean.fund.TradeShareBean;
import com.lormevio.fund.trade.gui.contract.fund.ChoosePaymentMethodContract;
import com.lormevio.fund.trade.gui.dialog.WhatIsYouyubaoDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.ChoosePaymentMethodPresenter;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

/**
 * 选择赎回至 支付方式页
 */
public class ChoosePaymentMethodActivity extends PresenterActivity<ChoosePaymentMethodContract.View, ChoosePaymentMethodContract.Presenter> implements ChoosePaymentMethodContract.View {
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
    /**
     * Set only by setupParams and not kept as instance state, so it stays null until loadParams
     * answers; a route chosen before then passes a null handle mode.
     */
    private BackRouteArgBean backRouteArg;
    @InstanceState
    private String fundCode;

    /**
     * Without a holding, mTvFlag2 keeps its layout text because initView skips the bank line.
     */
    public static Intent newIntent(Context context, String fundCode) {
        return newIntent(context, fundCode, null);
    }

    /**
     * These extra keys must match the ones read back in onCreate.
     */
    public static Intent newIntent(Context context, String fundCode, TradeShareBean bankHolding) {
        Intent intent = new Intent(context, ChoosePaymentMethodActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("fundHolding", bankHolding);
        return intent;
    }
    @InstanceState
    private TradeShareBean mFundHolding;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_payment_method);
        ButterKnife.bind(this);

        // Extras are read only on a fresh start; with a saved Bundle the @InstanceState fields are
        // not reloaded from the Intent here.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            mFundHolding = getIntent().getParcelableExtra("fundHolding");
        }

        initView();

        // Runs after initView so the placeholder texts exist first and setupParams can overwrite
        // them with real values.
        getPresenter().loadParams();
    }

    private void initView() {
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this));

        // The two explanation texts are cleared first, then all three templates are formatted with
        // a null argument so they show before data arrives.
        tvPaymentBankCardExplain.setText(R.string.string_empty);
        tvPaymentBelnorexBaoExplain.setText(R.string.string_empty);
        ViewUtil.setHtmlText(tvSevenDayYearHighestIncome, StringUtil.format(this, R.string.highest_seven_day_year_income, StringUtil.toNonNullString(this, null)));
        ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain, StringUtil.format(this, R.string.payment_belnorex_bao_explain, StringUtil.toNonNullString(this, null)));
        ViewUtil.setHtmlText(tvPaymentBankCardExplain, StringUtil.format(this, R.string.payment_bank_card_explain, StringUtil.toNonNullString(this, null)));
        // Shows bank name and card tail, e.g. card "6222001234" gives "1234"; an empty card or one
        // of 4 or fewer characters shows the invalid-data text instead.
        if (mFundHolding != null){
            String bankCard = mFundHolding.getBankCard();
            mTvFlag2.setText(StringUtil.format(this,R.string.format_separated_content_line,mFundHolding.getBankName(),(StringUtil.isEmpty(bankCard)||bankCard.length()<=4)?getString(R.string.invalid_data):bankCard.substring(bankCard.length()-4,bankCard.length())));
        }
    }


    @NonNull
    @Override
    public ChoosePaymentMethodContract.Presenter onCreatePresenter() {
        return new ChoosePaymentMethodPresenter();
    }

    /**
     * Only the two route rows leave this screen; the explain link just opens a dialog.
     */
    @OnClick({R.id.view_youyubao, R.id.view_bank_card, R.id.tv_youyubao_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_youyubao:
                // "1" is the Youyubao route; the handle mode comes from the loaded parameters when
                // present. finish() removes this screen, so back from the sale page skips it.
                startActivity(FundSaleActivity.newIntent(this, getFundCode(), "1",
                        (backRouteArg != null) ? backRouteArg.getHandlemode() : null,mFundHolding));
                finish();
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_back_route_youyubao");
                break;
            case R.id.view_bank_card:
                // "0" is the bank-card route; everything else matches the Youyubao branch.
                startActivity(FundSaleActivity.newIntent(this, getFundCode(), "0",
                        (backRouteArg != null) ? backRouteArg.getHandlemode() : null,mFundHolding));
                finish();
                ApiFactory.getStatisticsApi().onEvent(this, "fund_sale_choose_back_route_bank_card");
                break;
            case R.id.tv_youyubao_explain:
                WhatIsYouyubaoDialog.newInstance().show(getSupportFragmentManager());
        }
    }

    @Override
    public void setupParams(BackRouteArgBean backRouteArgBean) {
        backRouteArg = backRouteArgBean;

        titleBar.setAppMainTitle(backRouteArgBean.getProdname());
        titleBar.setAppSubTitle(backRouteArgBean.getProdcode());
        // The highest weekly yield is formatted with the four-place percent format before going
        // into the template.
        ViewUtil.setHtmlText(tvSevenDayYearHighestIncome, StringUtil.format(this, R.string.highest_seven_day_year_income, StringUtil.toNonNullString(this,R.string.string_percent_4,  backRouteArgBean.getHighestweeklyyield())));
        ViewUtil.setHtmlText(tvPaymentBelnorexBaoExplain, StringUtil.format(this, R.string.payment_belnorex_bao_explain, StringUtil.toNonNullString(this, backRouteArgBean.getCoinpursefunddate())));
        ViewUtil.setHtmlText(tvPaymentBankCardExplain, StringUtil.format(this, R.string.payment_bank_card_explain, StringUtil.toNonNullString(this, backRouteArgBean.getBankfunddate())));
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

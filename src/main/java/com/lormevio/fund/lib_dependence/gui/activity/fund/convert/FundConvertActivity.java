/*
 * Runs the fund conversion form, which shows the source fund and the user's holding, lets the user
 * pick a target fund through ChooseConvertFundActivity and takes a share amount, with
 * FundConvertPresenter doing the loading and the conversion. The contract getters expose the
 * form's inputs: fund code, target fund code, share and transaction account. The contract
 * callbacks setupBaseConvertInfo, setupConvertInfo and onConvertSuccess receive the loaded data
 * and the result. Every text change in the share field runs updateViewState, which trims the input
 * to two decimals, may show the amount in Chinese numerals, and enables the buy button only when
 * the sale info and holding allow that share.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.convert;

import android.app.Activity;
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
import com.lormevio.fund.lib_dependence.bean.FundConvertInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.ConvertFundItem;
import com.lormevio.fund.lib_dependence.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeShareBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundConvertContract;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundConvertPresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.FundTradeUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.math.BigDecimal;

public class FundConvertActivity extends PresenterActivity<FundConvertContract.View, FundConvertContract.Presenter>
        implements FundConvertContract.View {

    public static Intent newIntent(Context context, String fundCode, TradeShareBean fundBankHolding) {
        Intent intent = new Intent(context, FundConvertActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("fundBankHolding", fundBankHolding);
        return intent;
    }

    public static Intent newIntent(Context context, String fundCode) {
        return FundConvertActivity.newIntent(context, fundCode, null);
    }

    /**
     * Request code matched in onActivityResult for the target-fund chooser.
     */
    private static final int REQUEST_CODE_CHOOSE_CONVERT_FUND = 1;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.tv_convert_fund_name)
    TextView tvConvertFundName;
    @BindView(R.id.tv_transfer_fund_name)
    TextView tvTransferFundName;
    @BindView(R.id.ll_transfer_into)
    LinearLayout llTransferInto;
    @BindView(R.id.iv_bank_icon)
    ImageView ivIcon;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.tv_share_chi)
    TextView tvShareChi;
    @BindView(R.id.tv_convert_rate)
    TextView tvConvertRate;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.tv_convert_need_known)
    TextView tvConvertNeedKnown;
    @BindView(R.id.tv_convert_remind)
    TextView tvConvertRemind;
    @BindView(R.id.tv_available_share)
    TextView tvAvailableShare;
    @BindView(R.id.tv_bank_name_card)
    TextView tvBankNameCard;

    /**
     * Both values come from the launch extras; bankHoldingsBean is null when the one-argument
     * newIntent was used, and the holding-dependent parts of the screen then stay empty or
     * disabled.
     */
    @InstanceState
    private String fundCode;
    @InstanceState
    private TradeShareBean bankHoldingsBean;

    /**
     * Set only by later callbacks: selectFund by the chooser result, fundConvertInfoBean by
     * setupBaseConvertInfo and fundSaleInfo by setupConvertInfo; each is null until then.
     */
    private ConvertFundItem selectFund;
    private FundConvertInfoBean fundConvertInfoBean;
    private FundSaleBaseInfoBean fundSaleInfo;

    @NonNull
    @Override
    public FundConvertContract.Presenter onCreatePresenter() {
        return new FundConvertPresenter();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_convert);
        ButterKnife.bind(this);
        // Extras are read only on first launch; on recreation the @InstanceState fields are used
        // instead.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            bankHoldingsBean = getIntent().getParcelableExtra("fundBankHolding");
        }

        // initView must run after ButterKnife.bind because it uses the bound views, and before
        // loadParams so that any view callback the presenter triggers finds the form already set
        // up.
        initView();
        getPresenter().loadParams();

    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    public String getConvertFundCode() {
            // Null until a fund has been chosen in ChooseConvertFundActivity.
            return selectFund != null ? selectFund.getProdCode() : null;
    }

    @Override
    public void setupBaseConvertInfo(FundConvertInfoBean bean) {
        // Kept so that a click on the rate text can show its conversion rate; until this runs,
        // that click does nothing.
        this.fundConvertInfoBean = bean;
        //主标题文字
        titleBar.setAppMainTitle(bean.getProdCodeName());
        //副标题文字
        titleBar.setAppSubTitle(getFundCode());
        tvConvertFundName.setText(bean.getProdCodeName());
        // Replaces the placeholder set in initView with the real conversion and success dates.
        ViewUtil.setHtmlText(tvConvertNeedKnown, StringUtil.format(this, R.string.convert_need_known_content
                , bean.getConvertDate()
                , bean.getConvertSuccessDate()
        ));
    }

    @Override
    public void setupConvertInfo(FundSaleBaseInfoBean bean) {
        // Re-evaluating at once lets the buy button and the tips reflect the new limits without
        // waiting for the user to type.
        this.fundSaleInfo = bean;
        updateViewState();
    }

    @Override
    public BigDecimal getConvertShare() {
        // Parses the raw field text directly, so it expects a complete number, which holds
        // whenever updateViewState has left the buy button enabled.
        return new BigDecimal(etShare.getText().toString());
    }

    @Override
    public String getTransactionAccountId() {
        // Null when the screen was opened without a holding.
        return bankHoldingsBean != null ? bankHoldingsBean.getTransAccountId() : null;
    }

    @Override
    public void onConvertSuccess(String tradeId) {
        showToast("转换成功");
        // Opens the trade result screen for the returned trade id, and finish closes this form.
        startActivity(FundTradeResultActivity.newIntent(this, tradeId));
        finish();
    }

    @OnClick({R.id.ll_transfer_into, R.id.bt_one_of_three, R.id.bt_one_of_two, R.id.bt_all, R.id.bt_buy, R.id.tv_convert_rate})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_transfer_into) {
            // The chooser gets the current fund code, and its pick comes back through
            // onActivityResult under REQUEST_CODE_CHOOSE_CONVERT_FUND.
            startActivityForResult(ChooseConvertFundActivity.newIntent(this, getFundCode()), REQUEST_CODE_CHOOSE_CONVERT_FUND);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_convert_fund");
        } else if (id == R.id.bt_one_of_three) {
            // The divisors 3, 2 and 1 fill in a third, a half or all of the available share.
            divideShareAndDisplay(3);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_share_1_3");
        } else if (id == R.id.bt_one_of_two) {
            divideShareAndDisplay(2);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_share_1_2");
        } else if (id == R.id.bt_all) {
            divideShareAndDisplay(1);
            ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_share_all");
        } else if (id == R.id.bt_buy) {
            // A click reaches here only while the button is enabled, which means updateViewState
            // accepted the current share.
            getPresenter().doConvert();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_confirm");
        } else if (id == R.id.tv_convert_rate) {
            // The rate dialog needs the base info from setupBaseConvertInfo, so before that
            // arrives the click is ignored.
            if (fundConvertInfoBean == null) return;
            showSimpleAlertDialog(null
                    , fundConvertInfoBean.getConversionRate()
                    , getResources().getString(R.string.known));
            ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_rate");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or unrelated results are ignored, and the current target fund stays unchanged.
        if (requestCode == REQUEST_CODE_CHOOSE_CONVERT_FUND && resultCode == Activity.RESULT_OK) {
            onConvertFundChange(ChooseConvertFundActivity.getSelectFund(data));
        }
    }

    private void onConvertFundChange(ConvertFundItem selectFund) {
        // A result that carries no fund keeps the previous selection.
        if (selectFund == null) return;
        this.selectFund = selectFund;
        tvTransferFundName.setText(selectFund.getProdName());
        // The presenter reloads the conversion parameters for the new pair, whose target code
        // getConvertFundCode now reports.
        getPresenter().loadConvertParams();
    }

    private void divideShareAndDisplay(int divisor) {
        // Without a holding there is nothing to divide, so the field is left as it is.
        if (bankHoldingsBean == null) return;
        // The quotient is rounded down and keeps the scale of the available share. For
        // example 100.00 / 3 gives 33.33, so a fraction never exceeds the holding.
        String data = bankHoldingsBean.getAvailableShare().divide(new BigDecimal(divisor), BigDecimal.ROUND_DOWN).toString();
        // setText fires the watcher, so updateViewState re-checks the new amount; the cursor is
        // then moved to the end of the text.
        etShare.setText(data);
        etShare.setSelection(data.length());
    }

    private void initView() {
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(FundConvertActivity.this, "fund_convert_back");
            }
        });
        // The remind line starts hidden and appears only when updateViewState finds an error.
        tvConvertRemind.setVisibility(View.GONE);
        // This clear happens before the watcher is attached, so it does not run updateViewState;
        // the later setText in setUpBankHoldingData does.
        etShare.getText().clear();
        etShare.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateViewState();
            }
        });
        ViewUtil.setHtmlText(tvConvertRate, StringUtil.format(this, R.string.convert_rate_explain));
        // Both dates start as the invalid-data text until setupBaseConvertInfo fills them in.
        ViewUtil.setHtmlText(tvConvertNeedKnown, StringUtil.format(this, R.string.convert_need_known_content
                , getResources().getString(R.string.invalid_data)
                , getResources().getString(R.string.invalid_data)
        ));
        setUpBankHoldingData();
    }

    private void setUpBankHoldingData() {
        // With the watcher now attached, this empty text runs updateViewState once, which clears
        // the Chinese amount, hides the remind line and disables the buy button.
        etShare.setText("");
        // The hint shows the available share, or 0 when there is no holding.
        ViewUtil.setHintText(etShare, DensityUtil.sp2px(this, 13), StringUtil.format(this, R.string.can_convert_share
                , bankHoldingsBean != null ? bankHoldingsBean.getAvailableShare() : 0f
        ));
        // Without a holding, the available-share line, bank icon and card label keep their layout
        // defaults.
        if (bankHoldingsBean == null) return;
        ViewUtil.setHtmlText(tvAvailableShare, getString(R.string.available_sale_share
                , StringUtil.toNonNullString(this, R.string.string_float_2, bankHoldingsBean.getAvailableShare())));
        Glide.with(this).load(bankHoldingsBean.getBankIcon()).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(ivIcon);
        String bankCard = bankHoldingsBean.getBankCard();
        // The label joins the bank name with the last four characters of the card number, or with
        // the invalid-data text when the card number is empty.
        tvBankNameCard.setText(StringUtil.format(this
                , R.string.format_separated_content_line
                , bankHoldingsBean.getBankName()
                , !StringUtil.isEmpty(bankCard) ? bankCard.substring(bankCard.length() - 4, bankCard.length()) : getString(R.string.invalid_data)));
    }

    private void updateViewState() {

        boolean enable = false;

        String errorMsg = null;

        // Empty text and text that is not yet a number, such as ".", both give null and count as
        // no input.
        BigDecimal share = TextUtils.isEmpty(etShare.getText()) ? null : parseShare(etShare.getText());

        if (share == null) {
            tvShareChi.setText("");
        } else {

            // More than two decimal places: truncate the input and wait for the next text change
            if (share.setScale(2, BigDecimal.ROUND_CEILING).compareTo(share) != 0) {
                // For example 12.345 rounds up to 12.35, which differs, so the field becomes
                // 12.34; 12.3 gives 12.30, which compareTo treats as equal, so it passes
                // unchanged.
                String tmp = share.setScale(2, BigDecimal.ROUND_DOWN).toString();
                etShare.setText(tmp);
                etShare.setSelection(tmp.length());
                return;
            }

            if (FundTradeUtil.shouldShowChinese(share)) {
                tvShareChi.setText(StringUtil.turnNumberToChinese(share));
            } else {
                tvShareChi.setText(R.string.string_empty);
            }

            // The share is checked only once both the sale info and the holding are known; until
            // then the button stays disabled and no error is shown.
            if (fundSaleInfo != null && bankHoldingsBean != null) {
                enable = FundTradeUtil.canSaleToYouyubao(fundSaleInfo, bankHoldingsBean.getAvailableShare(), share);
                if (!enable) {
                    errorMsg = FundTradeUtil.getSaleToYouyubaoTips(this, fundSaleInfo, bankHoldingsBean.getAvailableShare(), share);
                }
            }
        }
        // An error message takes the place of the rate explanation; with no error the explanation
        // is shown again.
        if (errorMsg != null) {
            tvConvertRemind.setText(errorMsg);
            tvConvertRemind.setVisibility(View.VISIBLE);
            tvConvertRate.setVisibility(View.GONE);
        } else {
            tvConvertRemind.setVisibility(View.GONE);
            tvConvertRate.setVisibility(View.VISIBLE);
        }
        btBuy.setEnabled(enable);
    }

    /**
     * Returns null when the text is not yet a complete number, such as a lone decimal point.
     */
    private static BigDecimal parseShare(CharSequence text) {
        try {
            return new BigDecimal(text.toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }
}

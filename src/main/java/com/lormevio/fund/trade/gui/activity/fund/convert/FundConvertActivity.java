/*
 * Screen where the user converts shares of a held fund into another fund. onCreate reads the fund
 * code and the holding, resets the views, and asks the presenter to load parameters; results come
 * back through setupBaseConvertInfo and setupConvertInfo. Choosing the target fund goes through
 * ChooseConvertFundActivity, and the returned item triggers loadConvertParams. Each change to the
 * share field runs updateViewState, which trims the input, shows the amount in words and enables
 * the convert button. The presenter reads input through the getters when doConvert runs, and
 * onConvertSuccess opens the trade result.
 */
package com.lormevio.fund.trade.gui.activity.fund.convert;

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
import com.lormevio.fund.trade.bean.FundConvertInfoBean;
import com.lormevio.fund.trade.bean.fund.ConvertFundItem;
import com.lormevio.fund.trade.bean.fund.FundSaleBaseInfoBean;
import com.lormevio.fund.trade.bean.fund.TradeShareBean;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundConvertContract;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundConvertPresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.FundTradeUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class FundConvertActivity extends PresenterActivity<FundConvertContract.View, FundConvertContract.Presenter> implements
        FundConvertContract.View {
    /**
     * Lets onActivityResult recognise the answer from the fund chooser.
     */
    private static final int REQUEST_CODE_CHOOSE_CONVERT_FUND = 1;

    @InstanceState
    private String fundCode;

    /**
     * Holding being converted from; it is null after the two-argument newIntent, so the share
     * buttons do nothing and the button stays disabled.
     */
    @InstanceState
    private TradeShareBean bankHoldingsBean;
    /**
     * Target fund picked in the chooser; it stays null until the user picks one, so
     * getConvertFundCode returns null before that.
     */
    private ConvertFundItem selectFund;

    /**
     * Set by setupBaseConvertInfo; while it is null, a tap on the rate text is ignored.
     */
    private FundConvertInfoBean fundConvertInfoBean;
    /**
     * Set by setupConvertInfo; updateViewState never enables the button while it is null.
     */
    private FundSaleBaseInfoBean fundSaleInfo;

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.iv_bank_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_bank_name_card)
    TextView tvBankNameCard;
    @BindView(R.id.tv_available_share)
    TextView tvAvailableShare;
    @BindView(R.id.et_share)
    EditText etShare;
    @BindView(R.id.tv_share_chi)
    TextView tvShareChi;
    @BindView(R.id.tv_convert_remind)
    TextView tvConvertRemind;
    @BindView(R.id.tv_transfer_fund_name)
    TextView tvTransferFundName;
    @BindView(R.id.tv_convert_fund_name)
    TextView tvConvertFundName;
    @BindView(R.id.tv_convert_need_known)
    TextView tvConvertNeedKnown;
    @BindView(R.id.tv_convert_rate)
    TextView tvConvertRate;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.ll_transfer_into)
    LinearLayout llTransferInto;

    public static Intent newIntent(Context context, String fundCode, TradeShareBean bankHoldingsBean) {
        Intent intent = new Intent(context, FundConvertActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("fundBankHolding", bankHoldingsBean);
        return intent;
    }

    public static Intent newIntent(Context context, String fundCode) {
        return newIntent(context, fundCode, null);
    }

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
        // Extras are read only on first creation; on recreation the annotated fields are left to
        // the instance-state handling.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            bankHoldingsBean = getIntent().getParcelableExtra("fundBankHolding");
        }
        initView();
        // Runs after initView, so any presenter callback finds the views bound and reset.
        getPresenter().loadParams();
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    public String getConvertFundCode() {
        return selectFund != null ? selectFund.getProdCode() : null;
    }

    @Override
    public void setupBaseConvertInfo(FundConvertInfoBean bean) {
        fundConvertInfoBean = bean;
        titleBar.setAppMainTitle(bean.getProdCodeName());
        titleBar.setAppSubTitle(getFundCode());
        tvConvertFundName.setText(bean.getProdCodeName());
        // Replaces the invalid_data placeholders set in initView with the bean's conversion and
        // success dates.
        ViewUtil.setHtmlText(tvConvertNeedKnown, StringUtil.format(this, R.string.convert_need_known_content, bean.getConvertDate(), bean.getConvertSuccessDate()));
    }

    @Override
    public void setupConvertInfo(FundSaleBaseInfoBean fundInfoBean) {
        this.fundSaleInfo = fundInfoBean;
        // Re-checks the current input, since the new sale limits can flip the button state or the
        // reminder.
        updateViewState();
    }

    @Override
    public BigDecimal getConvertShare() {
        // Parses the field text directly, unlike parseShare, which returns null for empty or
        // non-numeric text.
        return new BigDecimal(etShare.getText().toString());
    }

    @Override
    public String getTransactionAccountId() {
        return bankHoldingsBean != null ? bankHoldingsBean.getTransAccountId() : null;
    }

    @Override
    public void onConvertSuccess(String tradeID) {
        showToast("转换成功");
        // Finishing after starting the result screen means Back does not return to the filled-in
        // form.
        startActivity(FundTradeResultActivity.newIntent(this, tradeID));
        finish();
    }

    @OnClick({R.id.tv_convert_rate, R.id.bt_all, R.id.bt_one_of_two, R.id.bt_one_of_three, R.id.bt_buy, R.id.ll_transfer_into})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_convert_rate:
                if (fundConvertInfoBean == null) return;
                showSimpleAlertDialog(null, fundConvertInfoBean.getConversionRate(), getResources().getString(R.string.known));
                ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_rate");
                break;
            case R.id.bt_all:
                // 1, 2 and 3 fill in all, half or a third of the available share.
                divideShareAndDisplay(1);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_share_all");
                break;
            case R.id.bt_one_of_two:
                divideShareAndDisplay(2);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_share_1_2");
                break;
            case R.id.bt_one_of_three:
                divideShareAndDisplay(3);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_share_1_3");
                break;
            case R.id.ll_transfer_into:
                // Passes the source fund code so the chooser can list targets for it.
                startActivityForResult(ChooseConvertFundActivity.newIntent(this, getFundCode()), REQUEST_CODE_CHOOSE_CONVERT_FUND);
                ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_choose_convert_fund");
                break;
            case R.id.bt_buy:
                getPresenter().doConvert();
                ApiFactory.getStatisticsApi().onEvent(this, "fund_convert_confirm");
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE_CONVERT_FUND) {
            if (resultCode == RESULT_OK) {
                // Only RESULT_OK is used; a missing item comes back as null and
                // onConvertFundChange ignores it.
                onConvertFundChange(ChooseConvertFundActivity.getSelectFund(data));
            }
        }
    }

    private void onConvertFundChange(ConvertFundItem item) {
        if (item == null) return;
        selectFund = item;
        tvTransferFundName.setText(item.getProdName());
        // The target fund changed, so the conversion parameters for the new pair are loaded again.
        getPresenter().loadConvertParams();
    }

    private void divideShareAndDisplay(int divideNumber) {
        if (bankHoldingsBean == null) return;
        // The quotient keeps the scale of the available share and rounds toward zero: 100.00 / 3
        // gives 33.33, and 100.05 / 2 gives 50.02. setText then triggers the watcher and
        // updateViewState.
        String shareStr = bankHoldingsBean.getAvailableShare().divide(new BigDecimal(divideNumber), RoundingMode.DOWN).toString();
        etShare.setText(shareStr);
        // Puts the cursor after the inserted amount.
        etShare.setSelection(shareStr.length());
    }

    private void initView() {
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(FundConvertActivity.this, "fund_convert_back");
            }
        });
        // The reminder stays hidden until updateViewState finds a problem with the amount.
        tvConvertRemind.setVisibility(View.GONE);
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
                // Every change runs through here, including the setText calls from the share
                // buttons and from decimal trimming.
                updateViewState();
            }
        });
        ViewUtil.setHtmlText(tvConvertRate, StringUtil.format(this, R.string.convert_rate_explain));
        // Placeholder dates until setupBaseConvertInfo supplies the real ones.
        ViewUtil.setHtmlText(tvConvertNeedKnown, StringUtil.format(this, R.string.convert_need_known_content, getResources().getString(R.string.invalid_data), getResources().getString(R.string.invalid_data)));
        setUpBankHoldingData();
    }

    private void setUpBankHoldingData() {
        etShare.setText("");
        // With no holding, the hint shows an available share of 0.
        ViewUtil.setHintText(etShare, DensityUtil.sp2px(this, 13), StringUtil.format(this, R.string.can_convert_share, bankHoldingsBean != null ? bankHoldingsBean.getAvailableShare() : Float.valueOf(0)));

        // The rest of the setup needs a holding.
        if (bankHoldingsBean == null) return;

        //设置可用份额
        String holdingShare = StringUtil.toNonNullString(this, R.string.string_float_2, bankHoldingsBean.getAvailableShare());
        ViewUtil.setHtmlText(tvAvailableShare, getString(R.string.available_sale_share, holdingShare));

        //设置银行卡
        Glide.with(this).load(bankHoldingsBean.getBankIcon()).apply(new RequestOptions().placeholder(R.drawable.bt_yhk_kong)).into(ivIcon);
        String cardNumber = bankHoldingsBean.getBankCard();
        tvBankNameCard.setText(StringUtil.format(this, R.string.format_separated_content_line,
                bankHoldingsBean.getBankName(), !StringUtil.isEmpty(cardNumber) ? cardNumber.substring(cardNumber.length() - 4, cardNumber.length()) : getString(R.string.invalid_data)));
    }

    private BigDecimal parseShare() {
        // Empty text, or text BigDecimal rejects such as a lone ".", counts as no input, so the
        // button stays disabled.
        if (TextUtils.isEmpty(etShare.getText())) return null;
        try {
            return new BigDecimal(etShare.getText().toString());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void updateViewState() {
        // Defaults are no reminder and a disabled button, and they hold unless a valid amount
        // passes every check.
        String remind = null;
        boolean enable = false;
        BigDecimal value = parseShare();
        if (value == null) {
            tvShareChi.setText("");
        } else {
            // cut input down to two decimal places
            if (value.setScale(2, RoundingMode.CEILING).compareTo(value) != 0) {
                String tem = value.setScale(2, RoundingMode.DOWN).toString();
                etShare.setText(tem);
                etShare.setSelection(tem.length());
                // setText fires the watcher again with the trimmed value, which finishes the
                // update, so this pass stops here.
                return;
            }
            // The amount in words under the field appears only when shouldShowChinese accepts the
            // value; otherwise the text is cleared.
            if (FundTradeUtil.shouldShowChinese(value)) {
                tvShareChi.setText(StringUtil.turnNumberToChinese(value));
            } else {
                tvShareChi.setText(R.string.string_empty);
            }
            // Both the sale info and the holding are needed before the amount can be checked;
            // without them the button stays disabled and no reminder is shown.
            if (fundSaleInfo != null && bankHoldingsBean != null) {
                enable = FundTradeUtil.canSaleToYouyubao(fundSaleInfo, bankHoldingsBean.getAvailableShare(), value);
                if (!enable) {
                    remind = FundTradeUtil.getSaleToYouyubaoTips(this, fundSaleInfo, bankHoldingsBean.getAvailableShare(), value);
                }
            }
        }
        // Reminder and rate text take turns: a reminder hides the rate text, and no reminder shows
        // it again.
        if (remind != null) {
            tvConvertRemind.setText(remind);
            tvConvertRemind.setVisibility(View.VISIBLE);
            tvConvertRate.setVisibility(View.GONE);
        } else {
            tvConvertRemind.setVisibility(View.GONE);
            tvConvertRate.setVisibility(View.VISIBLE);
        }
        btBuy.setEnabled(enable);
    }
}

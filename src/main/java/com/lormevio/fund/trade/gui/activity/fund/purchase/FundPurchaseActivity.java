/*
 * An Android screen for buying one fund. It reads the fund code and an optional preset amount from
 * its Intent, binds the views, and asks the presenter to load data. The presenter answers through
 * the view callbacks, which fill in pay types, the default pay type, purchase parameters and the
 * contract checkbox. In turn it reads back the fund code, the typed amount and the chosen pay type
 * through the getters. Two fields, purchaseInfo and selectPayType, are shared by all of this:
 * every amount edit recomputes the fee texts from them. A buy click checks the contract box if it
 * is shown, then hands off to doPurchase; success opens the result screen and closes this one.
 */
package com.lormevio.fund.trade.gui.activity.fund.purchase;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.app.FileManager;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.bean.fund.ContractItemBean;
import com.lormevio.fund.trade.gui.activity.WebViewActivity;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundPurchaseContract;
import com.lormevio.fund.trade.gui.dialog.ChooseElectricContractDialog;
import com.lormevio.fund.trade.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundPurchasePresenter;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.DialogUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.span.URLSpanWrapper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is built by onCreatePresenter and reached through getPresenter; this activity is
 * the View half of that contract.
 */
public class FundPurchaseActivity extends
        PresenterActivity<FundPurchaseContract.View, FundPurchaseContract.Presenter>
        implements FundPurchaseContract.View {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.cb_read_and_agree_contract)
    CheckBox cbReadAndAgreeContract;
    @BindView(R.id.et_buy_fee)
    EditText etBuyFee;
    @BindView(R.id.tv_fee_explain)
    TextView tvFeeExplain;
    @BindView(R.id.tv_fee_remind)
    TextView tvFeeRemind;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.tv_fee_chinese)
    TextView tvFeeChinese;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.tv_trade_need_known)
    TextView tvTradeNeedKnown;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_pay_way_title)
    TextView tvPayWayTitle;
    @BindView(R.id.tv_pay_way_content)
    TextView tvPayWayContent;
    @BindView(R.id.ll_trade_known)
    LinearLayout llTradeKnown;

    /**
     * Taken from the "fundCode" extra in onCreate and handed back to the presenter by getFundCode.
     */
    private String fundCode;
    /**
     * Optional amount from the launching Intent; when non-null it is typed into the amount field
     * by initView.
     */
    private BigDecimal purchaseAmount;

    /**
     * The extra keys must match those read in onCreate. BigDecimal is Serializable, so it travels
     * through putExtra and is read back with getSerializableExtra. A null amount leaves the input
     * empty.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String fundCode, @Nullable BigDecimal purchaseAmount) {
        Intent intent = new Intent(context, FundPurchaseActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("purchaseAmount", purchaseAmount);
        return intent;
    }

    /**
     * Pay options from setupPayTypes, handed unchanged to the pay-way dialog each time it opens.
     */
    private ArrayList<PayTypeBean> payTypeBeans;
    /**
     * Current payment choice, set only through onPayTypeSelect. Until then getBankAccount and
     * getPayType return null.
     */
    private PayTypeBean selectPayType;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_puchase);
        ButterKnife.bind(this);
        // Extras are read only on first creation.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            purchaseAmount = (BigDecimal) getIntent().getSerializableExtra("purchaseAmount");
        }
        // The views and the text watcher are set up before loading starts, so presenter callbacks
        // find them ready.
        initView();
        getPresenter().loadInitData();
    }

    @NonNull
    @Override
    public FundPurchaseContract.Presenter onCreatePresenter() {
        return new FundPurchasePresenter();
    }

    /**
     * Null until setupPurchaseParam gives a value. The rate-dialog click handlers check it first,
     * so a click made before loading does nothing.
     */
    private FundPurchaseInfo purchaseInfo;

    private void initView() {
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_purchase_back");
            }
        });
        // The pay-way row stays disabled until setupPayTypes receives a non-empty list.
        llPayWay.setEnabled(false);
        etBuyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit with the current purchaseInfo and selectPayType, either of
                // which may still be null early on.
                ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btBuy, tvFeeChinese, purchaseInfo, selectPayType);
                ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_input_money");
            }
        });
        // The watcher is already attached, so this setText also triggers the fee recalculation.
        // The cursor is moved to the end: for 1000 the text is "1000" with the cursor at 4.
        if (purchaseAmount != null) {
            etBuyFee.setText(String.format("%s", purchaseAmount.toString()));
            etBuyFee.setSelection(etBuyFee.getText().length());
        } else {
            etBuyFee.getText().clear();
        }
        // All four slots of the notice get the invalid_data placeholder until setupPurchaseParam
        // rebuilds the text with real values.
        String invalidData = getResources().getString(R.string.invalid_data);
        String content = StringUtil.format(this, R.string.trade_need_known_content, invalidData, invalidData, invalidData, invalidData);
        //设置交易需要知道内容
        ViewUtil.setHtmlText(tvTradeNeedKnown, content, new URLSpanWrapper.OnClickListener() {
            @Override
            public void onClick(View v, String url) {
                if (purchaseInfo != null) {
                    //显示赎回费率信息
                    DialogUtil.showRedeemRateDialog(FundPurchaseActivity.this, getSupportFragmentManager(), purchaseInfo.getRedemptChargeRateList());
                }
            }
        });
        // Shows the default rate text before any purchase parameters exist.
        ViewUtil.fillDefaultPurchaseRate(tvFeeExplain, null);
    }

    @OnClick({R.id.bt_buy, R.id.ll_pay_way, R.id.tv_fee_remind, R.id.tv_fee_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_buy:
                // The agreement is enforced only while the checkbox is visible. After
                // hideCheckContractView the purchase goes ahead unchecked.
                if (cbReadAndAgreeContract.getVisibility() == View.VISIBLE) {
                    if (!cbReadAndAgreeContract.isChecked()) {
                        showToast(R.string.please_check_electric_contract);
                        return;
                    }
                }
                getPresenter().doPurchase();
                ApiFactory.getStatisticsApi().onEvent(this, "fund_purchase_confirm");
                break;
            // The braces keep payWayDialog local to this case.
            case R.id.ll_pay_way: {
                ApiFactory.getStatisticsApi().onEvent(this, "fund_purchase_choose_pay_way");
                ChoosePayWayDialog payWayDialog = ChoosePayWayDialog.newInstance(payTypeBeans, selectPayType);
                payWayDialog.setOnPayWaySelectListener(new ChoosePayWayDialog.OnPayWaySelectListener() {
                    @Override
                    public void onPayWaySelect(PayTypeBean payType, ChoosePayWayDialog dialog) {
                        dialog.dismiss();
                        // The choice is stored and shown before loadPurchaseParams runs, so
                        // getPayType and getBankAccount already give the new value.
                        onPayTypeSelect(payType);

                        getPresenter().loadPurchaseParams();
                        // The pay type codes "2" and "0" only choose which statistics event to
                        // log. Any other code logs nothing here.
                        if ("2".equals(payType.getPayType())) {
                            ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_choose_pay_way_youyubao");

                        } else if ("0".equals(payType.getPayType())) {
                            ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_choose_pay_way_bank_card");
                        }
                    }

                    @Override
                    public void onAddBankCard(View view) {
                        Context context = view.getContext();
                        context.startActivity(BindBankCardActivity.newIntent(context));
                        ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_choose_pay_way_add_bank_card");
                    }
                });
                payWayDialog.show(getSupportFragmentManager());
            }
            break;
            // Both fee texts share one handler. The event is logged even when purchaseInfo is
            // still null and no dialog appears.
            case R.id.tv_fee_remind:
            case R.id.tv_fee_explain:
                if (purchaseInfo != null) {
                    DialogUtil.showPurchaseRateDialog(this, getSupportFragmentManager(), purchaseInfo.getPurchaseChargeRateList());
                }
                ApiFactory.getStatisticsApi().onEvent(this, "fund_purchase_rate");
                break;
        }
    }

    @Override
    public void setupPayTypes(List<PayTypeBean> payTypeList) {
        // The cast requires the presenter to pass an ArrayList; any other List type throws
        // ClassCastException. The row is enabled only for a non-empty list and is never disabled
        // again here.
        payTypeBeans = (ArrayList<PayTypeBean>) payTypeList;
        if (!ListUtil.isEmpty(payTypeList)) {
            llPayWay.setEnabled(true);
        }
    }

    @Override
    public void setupDefaultPayType(PayTypeBean payType) {
        onPayTypeSelect(payType);
    }

    @Override
    public boolean isAgreeContract() {
        // Reports the checkbox state whether or not it is visible.
        return cbReadAndAgreeContract.isChecked();
    }

    @Override
    public void hideTradeKnownExplain() {
        llTradeKnown.setVisibility(View.GONE);
    }

    @Override
    public void showCheckContractView(final List<ContractItemBean> contractItemBeans) {
        // The link in the checkbox text opens a contract chooser. The chosen contract goes to the
        // presenter's openPDF, and openPDFViewer below is the view method that shows a PDF.
        cbReadAndAgreeContract.setVisibility(View.VISIBLE);

        ViewUtil.setHtmlText(cbReadAndAgreeContract, getResources().getString(R.string.read_and_agree_electric_contract),
                new URLSpanWrapper.OnClickListener() {
                    @Override
                    public void onClick(View v, String url) {
                        // The captured list is copied into a new ArrayList for newInstance.
                        ChooseElectricContractDialog chooseElectricContractDialog = ChooseElectricContractDialog.newInstance(new ArrayList<>(contractItemBeans));
                        chooseElectricContractDialog.setOnContractSelectListener(new ChooseElectricContractDialog.OnContractSelectListener() {
                            @Override
                            public void onContractSelect(ContractItemBean contractItemBean) {
                                getPresenter().openPDF(contractItemBean);
                            }
                        });
                        chooseElectricContractDialog.show(getSupportFragmentManager());
                    }
                });
    }

    @Override
    public void hideCheckContractView() {
        cbReadAndAgreeContract.setVisibility(View.GONE);
    }

    @Override
    public void showTradeKnownExplain() {
        llTradeKnown.setVisibility(View.VISIBLE);
    }

    @Override
    public void openPDFViewer(File pdf, String title) {
        // The PDF opens in WebViewActivity through a URI built by FileManager.
        startActivity(WebViewActivity.newIntent(this, FileManager.getInstance().getPdfOpenUri(pdf), title, false));
    }

    @Override
    public void setupPurchaseParam(FundPurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
        if (purchaseInfo != null) {
            titleBar.setAppMainTitle(purchaseInfo.getProdName());
            titleBar.setAppSubTitle(purchaseInfo.getProdCode());
            ViewUtil.setHintText(etBuyFee, DensityUtil.sp2px(this, 13), StringUtil.format(this, R.string.min_buy_money2, purchaseInfo.getMinEntrust()));
            //设置购买费
            ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btBuy, tvFeeChinese, purchaseInfo, selectPayType);
            String content = StringUtil.format(this, R.string.trade_need_known_content, purchaseInfo.getTime(), purchaseInfo.getCfmDate(), purchaseInfo.getIncomeDate(), purchaseInfo.getRedemptRateRange());
            //设置交易需要知道内容
            ViewUtil.setHtmlText(tvTradeNeedKnown, content, new URLSpanWrapper.OnClickListener() {
                @Override
                public void onClick(View v, String url) {
                    // Reads the field rather than the parameter, so a later setupPurchaseParam
                    // call is picked up. Unlike the placeholder link set in initView, this one
                    // also logs an event.
                    if (FundPurchaseActivity.this.purchaseInfo != null) {
                        //显示赎回费率信息
                        DialogUtil.showRedeemRateDialog(FundPurchaseActivity.this, getSupportFragmentManager(), FundPurchaseActivity.this.purchaseInfo.getRedemptChargeRateList());
                    }
                    ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_sale_rate");
                }
            });
        }
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    public BigDecimal getAppAmount() {
        // Parses the raw text. "100.50" gives 100.50, while empty or non-numeric text makes the
        // BigDecimal constructor throw NumberFormatException.
        return new BigDecimal(etBuyFee.getText().toString());
    }

    @Override
    public String getBankAccount() {
        return selectPayType != null ? selectPayType.getBankCardNo() : null;
    }

    @Override
    public String getPayType() {
        return selectPayType != null ? selectPayType.getPayType() : null;
    }

    @Override
    public void onPurchaseSuccess(String tradeId) {
        // Finishing here means Back from the result screen does not return to the filled-in form.
        startActivity(FundTradeResultActivity.newIntent(this, tradeId));
        finish(); //结束当前界面
    }

    /**
     * Both the presenter's default and the dialog choice come through here, so the field and the
     * pay-way row always change together.
     */
    private void onPayTypeSelect(PayTypeBean payTypeBean) {
        this.selectPayType = payTypeBean;
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, payTypeBean);
    }
}

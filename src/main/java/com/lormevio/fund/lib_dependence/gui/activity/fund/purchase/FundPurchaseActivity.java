/*
 * Runs the fund purchase screen: it reads the fund code and an optional preset amount from the
 * launching intent, fills in placeholder views, then asks the presenter to load initial data. The
 * presenter calls back through the view methods to supply pay types, the default pay type,
 * purchase parameters and contract visibility, and it reads the fund code, amount, bank account
 * and pay type back out when buying. The selected pay type and the loaded purchase info are shared
 * state. Every amount edit and every parameter reload recomputes the fee views from both. A
 * successful purchase replaces this screen with the trade result screen.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.purchase;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.app.FileManager;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.ContractItemBean;
import com.lormevio.fund.lib_dependence.gui.activity.WebViewActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPurchaseContract;
import com.lormevio.fund.lib_dependence.gui.dialog.ChooseElectricContractDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundPurchasePresenter;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.DialogUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 基金买入界面
 */
public class FundPurchaseActivity extends PresenterActivity<FundPurchaseContract.View, FundPurchaseContract.Presenter>
        implements FundPurchaseContract.View {


    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.et_buy_fee)
    EditText etBuyFee;
    @BindView(R.id.tv_fee_explain)
    TextView tvFeeExplain;
    @BindView(R.id.tv_trade_need_known)
    TextView tvTradeNeedKnown;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_pay_way_title)
    TextView tvPayWayTitle;
    @BindView(R.id.tv_pay_way_content)
    TextView tvPayWayContent;
    @BindView(R.id.tv_fee_chinese)
    TextView tvFeeChinese;
    @BindView(R.id.tv_fee_remind)
    TextView tvFeeRemind;
    @BindView(R.id.bt_buy)
    TextView btBuy;
    @BindView(R.id.cb_read_and_agree_contract)
    CheckBox cbReadAndAgreeContract;
    @BindView(R.id.ll_trade_known)
    LinearLayout llTradeKnown;

    /**
     * 基金代码
     */
    private String fundCode;

    /**
     * 基金买入数量
     */
    private BigDecimal purchaseAmount;

    /**
     * 支付方式
     */
    private ArrayList<PayTypeBean> payTypeBeans;

    /**
     * 当前选择的支付方式
     */
    private PayTypeBean selectPayType;

    /**
     * Last purchase parameters from the presenter; null until setupPurchaseParam delivers them, so
     * the click handlers and link handlers check it before showing rate dialogs.
     */
    private FundPurchaseInfo purchaseInfo;

    /**
     * Builds the launch intent; the extra keys "fundCode" and "purchaseAmount" must match the ones
     * read in onCreate, and a null amount leaves the input empty.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String fundCode, @Nullable BigDecimal
            defaultPurchaseAmount) {
        Intent intent = new Intent(context, FundPurchaseActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("purchaseAmount", defaultPurchaseAmount);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_puchase);
        ButterKnife.bind(this);
        // Extras are read only on first creation, so this block is skipped when the activity is
        // recreated with saved state.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            purchaseAmount = (BigDecimal) getIntent().getSerializableExtra("purchaseAmount");
        }
        // Views and the text watcher are set up before the presenter starts loading, so presenter
        // callbacks always find initialised views.
        initView();
        getPresenter().loadInitData(null);
    }

    @NonNull
    @Override
    public FundPurchaseContract.Presenter onCreatePresenter() {
        return new FundPurchasePresenter();
    }

    /**
     * Single handler for the four clickable views; the fee explain and fee remind views share one
     * branch.
     */
    @OnClick({R.id.ll_pay_way, R.id.bt_buy, R.id.tv_fee_explain, R.id.tv_fee_remind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_pay_way) {
            ApiFactory.getStatisticsApi().onEvent(this, "fund_purchase_choose_pay_way");
            ChoosePayWayDialog payWayDialog = ChoosePayWayDialog.newInstance(payTypeBeans, selectPayType);
            payWayDialog.setOnPayWaySelectListener(new ChoosePayWayDialog.OnPayWaySelectListener() {
                @Override
                public void onPayWaySelect(PayTypeBean payTypeBean, ChoosePayWayDialog dialog) {
                    dialog.dismiss();
                    // Selection updates the shown pay type first, then parameters are reloaded so
                    // the fees can be recomputed for the new pay type in setupPurchaseParam.
                    onPayTypeSelect(payTypeBean);
                    // 加载相应支付方式操作费率
                    getPresenter().loadPurchaseParams();
                    // Pay type codes "2" and "0" each log their own statistics event; any other
                    // code logs none.
                    if ("2".equals(payTypeBean.getPayType())) {
                        ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_choose_pay_way_youyubao");
                    } else if ("0".equals(payTypeBean.getPayType())) {
                        ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_choose_pay_way_bank_card");
                    }
                }

                @Override
                public void onAddBankCard(View view) {
                    navigator().navigateToBindCard();
                    ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_choose_pay_way_add_bank_card");
                }
            });
            payWayDialog.show(getSupportFragmentManager());
        } else if (id == R.id.bt_buy) {
            // The agreement check applies only while the contract checkbox is visible; when the
            // presenter hid it, the purchase goes straight to the presenter.
            if (cbReadAndAgreeContract.getVisibility() == View.VISIBLE) {
                if (!cbReadAndAgreeContract.isChecked()) {
                    showToast(R.string.please_check_electric_contract);
                    return;
                }
            }
            getPresenter().doPurchase();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_purchase_confirm");
        } else if (id == R.id.tv_fee_explain || id == R.id.tv_fee_remind) {
            // The rate dialog needs loaded purchase info, but the statistics event is logged on
            // every click.
            if (purchaseInfo != null)
                DialogUtil.showPurchaseRateDialog(this, getSupportFragmentManager(), purchaseInfo.getPurchaseChargeRateList());
            ApiFactory.getStatisticsApi().onEvent(this, "fund_purchase_rate");
        }
    }

    @Override
    public void setupPayTypes(List<PayTypeBean> payTypeBeans) {
        // The cast requires the presenter to pass an ArrayList, otherwise a ClassCastException is
        // thrown; the list is kept as is for the pay way dialog.
        this.payTypeBeans = (ArrayList<PayTypeBean>) payTypeBeans;
        // The pay way row starts disabled in initView and is enabled only once a non-empty list
        // arrives; an empty or null list leaves it disabled.
        if (!ListUtil.isEmpty(payTypeBeans)) {
            llPayWay.setEnabled(true);
        }
    }

    @Override
    public void setupDefaultPayType(PayTypeBean payTypeBean) {
        onPayTypeSelect(payTypeBean);
    }

    @Override
    public boolean isAgreeContract() {
        return cbReadAndAgreeContract.isChecked();
    }

    @Override
    public void hideTradeKnownExplain() {
        llTradeKnown.setVisibility(View.GONE);
    }

    @Override
    public void showCheckContractView(final List<ContractItemBean> contractItemBeans) {
        cbReadAndAgreeContract.setVisibility(View.VISIBLE);
        // The link inside the agreement text opens a dialog listing the contracts, and picking one
        // asks the presenter to open that contract's PDF.
        ViewUtil.setHtmlText(cbReadAndAgreeContract, getResources().getString(R.string
                .read_and_agree_electric_contract), new URLSpanWrapper.OnClickListener() {
            @Override
            public void onClick(View view, String url) {
                ChooseElectricContractDialog dialog = ChooseElectricContractDialog.newInstance(new
                        ArrayList<>(contractItemBeans));
                dialog.setOnContractSelectListener(new ChooseElectricContractDialog.OnContractSelectListener() {
                    @Override
                    public void onContractSelect(ContractItemBean contractItemBean) {
                        getPresenter().openPDF(contractItemBean);
                    }
                });
                dialog.show(getSupportFragmentManager());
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
    public void openPDFViewer(File file, String title) {
        // The file is turned into a URI by FileManager and displayed in the web view screen under
        // the given title.
        startActivity(WebViewActivity.newIntent(this, FileManager.getInstance().getPdfOpenUri(file),
                title, false));
    }

    @Override
    public void setupPurchaseParam(FundPurchaseInfo purchaseInfo) {
        // A null value is stored as well, which turns the rate dialogs off again, but it leaves
        // every view as it was.
        this.purchaseInfo = purchaseInfo;
        if (purchaseInfo != null) {
            titleBar.setAppMainTitle(purchaseInfo.getProdName());
            titleBar.setAppSubTitle(purchaseInfo.getProdCode());
            // The hint shows the minimum purchase amount at 13sp, converted to pixels for the
            // current display density.
            ViewUtil.setHintText(etBuyFee, DensityUtil.sp2px(this, 13), StringUtil.format(this, R.string.min_buy_money2, purchaseInfo.getMinEntrust()));

            // 将用户输入信息填充到需要展示的view上面
            ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btBuy, tvFeeChinese, purchaseInfo, selectPayType);

            // Replaces the placeholder notice set in initView with the real trade time,
            // confirmation date, income date and redemption rate range; its link shows the
            // redemption rate dialog using the purchase info held at click time.
            ViewUtil.setHtmlText(tvTradeNeedKnown,
                    StringUtil.format(this, R.string.trade_need_known_content, purchaseInfo.getTime(),
                            purchaseInfo.getCfmDate(), purchaseInfo.getIncomeDate(),
                            purchaseInfo.getRedemptRateRange()),
                    new URLSpanWrapper.OnClickListener() {
                        @Override
                        public void onClick(View view, String url) {
                            if (FundPurchaseActivity.this.purchaseInfo != null)
                                DialogUtil.showRedeemRateDialog(FundPurchaseActivity.this,
                                        getSupportFragmentManager(),
                                        FundPurchaseActivity.this.purchaseInfo.getRedemptChargeRateList());
                            ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_sale_rate");
                        }
                    });
        }
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    /**
     * Parses the raw input text, so the presenter gets a NumberFormatException when the field is
     * empty or not a number, e.g. "" or "."; "100.50" yields 100.50 with scale 2.
     */
    @Override
    public BigDecimal getAppAmount() {
        String string = etBuyFee.getText().toString();
        return new BigDecimal(string);
    }

    @Override
    public String getBankAccount() {
        // Returns null while no pay type has been selected, as does getPayType below.
        if (selectPayType != null) {
            return selectPayType.getBankCardNo();
        }
        return null;
    }

    @Override
    public String getPayType() {
        if (selectPayType != null) {
            return selectPayType.getPayType();
        }
        return null;
    }

    @Override
    public void onPurchaseSuccess(String tradeId) {
        // The purchase screen is finished after the result screen starts, so Back from the result
        // does not return to it.
        startActivity(FundTradeResultActivity.newIntent(FundPurchaseActivity.this, tradeId));
        finish();
    }

    private void initView() {
        // The parent listener's onClick finishes the activity, then the back statistics event is
        // logged.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View view) {
                super.onClick(view);
                ApiFactory.getStatisticsApi().onEvent(view.getContext(), "fund_purchase_back");
            }
        });

        // Kept disabled until setupPayTypes receives a non-empty list, so the pay way dialog
        // cannot open with nothing to choose.
        llPayWay.setEnabled(false);

        etBuyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Each edit recomputes the fee text, fee reminder, amount in words and buy button from
            // the current purchase info and pay type, either of which may still be null.
            @Override
            public void afterTextChanged(Editable editable) {
                // 将用户输入信息填充到需要展示的view上面
                ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btBuy, tvFeeChinese, purchaseInfo, selectPayType);
                ApiFactory.getStatisticsApi().onEvent(FundPurchaseActivity.this, "fund_purchase_input_money");
            }
        });
        // The watcher is attached before this point, so filling in a preset amount already
        // triggers one recompute and one input statistics event; the cursor is moved to the end,
        // e.g. after "1000".
        if (purchaseAmount != null) {
            etBuyFee.setText(String.format("%s", purchaseAmount.toString()));
            etBuyFee.setSelection(etBuyFee.getText().length());
        } else {
            etBuyFee.getText().clear();
        }

        // Until real parameters arrive, all four slots of the trade notice show the invalid data
        // text; this link shows the redemption rate dialog only once parameters are loaded, and it
        // logs no event.
        String content = getResources().getString(R.string.invalid_data);
        ViewUtil.setHtmlText(tvTradeNeedKnown,
                StringUtil.format(this, R.string.trade_need_known_content, content,
                        content, content, content),
                new URLSpanWrapper.OnClickListener() {
                    @Override
                    public void onClick(View view, String url) {
                        if (FundPurchaseActivity.this.purchaseInfo != null)
                            DialogUtil.showRedeemRateDialog(FundPurchaseActivity.this,
                                    getSupportFragmentManager(),
                                    FundPurchaseActivity.this.purchaseInfo.getRedemptChargeRateList());
                    }
                });
        ViewUtil.fillDefaultPurchaseRate(tvFeeExplain, null);
    }

    /**
     * Only records the choice and redraws the pay type row; the fees are recomputed later, on the
     * next edit or when setupPurchaseParam runs.
     */
    private void onPayTypeSelect(PayTypeBean payTypeBean) {
        selectPayType = payTypeBean;
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent,
                payTypeBean);
    }
}

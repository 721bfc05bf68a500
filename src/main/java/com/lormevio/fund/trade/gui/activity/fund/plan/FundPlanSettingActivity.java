/*
 * Lets the user create a new periodic fund purchase plan or edit an existing one, acting as the
 * View of FundPlanSettingContract. onCreate reads the fund code and optional plan number, sets
 * defaults in initView, then asks the presenter to load data. The presenter answers through the
 * setup callbacks and reads the form back through the get methods. The chosen pay type, cycle
 * type, cycle value, pay type list and purchase info live in fields shared by the click handlers,
 * the text watcher and those getters. Confirm hands off to the presenter's createNewPlan, which
 * reports back through onCreateNewPlanSuccess or onUpdatePlanSuccess.
 */
package com.lormevio.fund.trade.gui.activity.fund.plan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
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
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.FundPurchaseInfo;
import com.lormevio.fund.trade.bean.PayTypeBean;
import com.lormevio.fund.trade.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.trade.gui.activity.mine.bank.BindBankCardActivity;
import com.lormevio.fund.trade.gui.contract.fund.FundPlanSettingContract;
import com.lormevio.fund.trade.gui.dialog.AlertDialog;
import com.lormevio.fund.trade.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.trade.gui.dialog.ChoosePlanCycleDialog;
import com.lormevio.fund.trade.gui.presenter.PresenterActivity;
import com.lormevio.fund.trade.gui.presenter.fund.FundPlanSettingPresenter;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.DensityUtil;
import com.lormevio.fund.trade.utils.DialogUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 定投设置页面
 */
public class FundPlanSettingActivity extends PresenterActivity<FundPlanSettingContract.View,
        FundPlanSettingContract.Presenter> implements FundPlanSettingContract.View {

    @BindView(R.id.title_bar)
    AppToolbar titleBar;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_pay_way_title)
    TextView tvPayWayTitle;
    @BindView(R.id.tv_pay_way_content)
    TextView tvPayWayContent;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_pay_way)
    LinearLayout llPayWay;
    @BindView(R.id.et_buy_fee)
    EditText etBuyFee;
    @BindView(R.id.tv_fee_chinese)
    TextView tvFeeChinese;
    @BindView(R.id.tv_fee_explain)
    TextView tvFeeExplain;
    @BindView(R.id.tv_fee_remind)
    TextView tvFeeRemind;
    @BindView(R.id.bt_choose_plan_cycle)
    TextView btChoosePlanCycle;
    @BindView(R.id.tv_next_date)
    TextView tvNextDate;
    @BindView(R.id.bt_confirm)
    TextView btConfirm;
    @BindView(R.id.view_disable_frame)
    ImageView viewDisableFrame;

    @InstanceState
    private String fundCode;
    @InstanceState
    private String fundPlanNo;

    /**
     * Set by setupPayTypes; stays null until then, and onPayWayClick does nothing while it is null
     * or empty.
     */
    private List<PayTypeBean> payTypeBeans;
    /**
     * Null until the presenter or the pay way dialog picks one, so getBankCardNo and getPayType
     * return null before that.
     */
    private PayTypeBean selectPayType;
    @Nullable
    private ChoosePlanCycleDialog.CycleType cycleType;
    @Nullable
    private ChoosePlanCycleDialog.CycleValue cycleValue;

    /**
     * Null until setupPurchaseInfo runs; the fee rate dialog is only shown once it is set.
     */
    private FundPurchaseInfo purchaseInfo;

    /**
     * @param fundCode   基金代码
     * @param fundPlanNo 当修改定投信息时, 必须传定投计划号
     */
    public static Intent newIntent(@NonNull Context context,
                                   @NonNull String fundCode,
                                   @Nullable String fundPlanNo) {
        // The literal keys "fundCode" and "fundPlanNo" must match the ones read in onCreate. A
        // null fundPlanNo is stored as is and later read back as null.
        Intent intent = new Intent(context, FundPlanSettingActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("fundPlanNo", fundPlanNo);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_plan_setting);
        ButterKnife.bind(this);
        // Extras are read only on first creation; after recreation both fields keep their
        // @InstanceState values.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            fundPlanNo = getIntent().getStringExtra("fundPlanNo");
        }
        // initView runs after ButterKnife.bind because it touches bound views.
        initView();
        // loadParams comes last, after fundCode and fundPlanNo are set, because the presenter can
        // read them through getFundCode and getFundPlanNo.
        getPresenter().loadParams();
    }

    @NonNull
    @Override
    public FundPlanSettingContract.Presenter onCreatePresenter() {
        return new FundPlanSettingPresenter();
    }

    @OnClick({R.id.bt_choose_plan_cycle, R.id.ll_pay_way, R.id.bt_confirm,
            R.id.tv_fee_explain, R.id.tv_fee_remind, R.id.tv_next_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_choose_plan_cycle:
                onChoosePlanCycleClick();
                break;

            case R.id.ll_pay_way:
                onPayWayClick();
                break;

            case R.id.bt_confirm:
                // Validation and the choice between creating and updating are left to the
                // presenter. The statistics event is logged whatever the outcome.
                getPresenter().createNewPlan();
                ApiFactory.getStatisticsApi().onEvent(this,"fund_paln_setting_confirm");
                break;

            case R.id.tv_fee_explain:
            case R.id.tv_fee_remind:
                // Both fee texts open the same rate dialog, and only once purchase info has
                // arrived; the event is logged even if no dialog opens.
                if (purchaseInfo != null) {
                    DialogUtil.showPurchaseRateDialog(this, getSupportFragmentManager(), purchaseInfo.getPurchaseChargeRateList());
                }
                ApiFactory.getStatisticsApi().onEvent(this,"fund_paln_setting_rate");
                break;

            case R.id.tv_next_date:
                onNextCostDateClick();
                break;
        }
    }

    private void onPlanCycleChange(ChoosePlanCycleDialog.CycleType cycleType,
                                   ChoosePlanCycleDialog.CycleValue cycleValue) {
        fillPlanCycleInfo(cycleType, cycleValue);
        // The fields are stored first so that the presenter, reading getPeriodsubtimeunit and
        // getTermrationnum, sees the new choice when it recomputes the next charge time.
        getPresenter().getNextChargeTime();
    }

    private void fillPlanCycleInfo(ChoosePlanCycleDialog.CycleType cycleType,
                                   ChoosePlanCycleDialog.CycleValue cycleValue) {
        this.cycleType = cycleType;
        this.cycleValue = cycleValue;
        // If either part is missing, the stored pair is still updated, but the button text is
        // cleared and both getters return null.
        if (cycleType == null || cycleValue == null) {
            btChoosePlanCycle.setText(null);
        } else {
            // When both descriptions match, the text is shown once. For example "A" and "A" give
            // "A", while "A" and "B" give "A B".
            if (cycleType.getDesc() != null && cycleType.getDesc().equals(cycleValue.getDesc())) {
                btChoosePlanCycle.setText(cycleType.getDesc());
            } else {
                btChoosePlanCycle.setText(String.format("%s %s", cycleType.getDesc(), cycleValue.getDesc()));
            }
        }
    }

    @Override
    public void setupPayTypes(List<PayTypeBean> payTypes, boolean enableChoosePay) {
        payTypeBeans = payTypes;
        // One flag drives three views: the row and the arrow are enabled or shown only when
        // choosing is allowed, and the overlay frame is shown only when it is not.
        llPayWay.setEnabled(enableChoosePay);
        ivMore.setVisibility(enableChoosePay ? View.VISIBLE : View.GONE);
        viewDisableFrame.setVisibility(!enableChoosePay ? View.VISIBLE : View.GONE);

    }

    @Override
    public String getBankCardNo() {
        return selectPayType != null ? selectPayType.getBankCardNo() : null;
    }

    @Override
    public String getPayType() {
        return selectPayType != null ? selectPayType.getPayType() : null;
    }

    @Override
    public String getFundCode() {
        return fundCode;
    }

    @Override
    public void setupPurchaseInfo(FundPurchaseInfo purchaseInfo) {
        this.purchaseInfo = purchaseInfo;
        // A null argument still clears the stored field but leaves the title, hint and amount
        // views as they were.
        if (purchaseInfo != null) {
            titleBar.setAppMainTitle(purchaseInfo.getProdName());
            titleBar.setAppSubTitle(purchaseInfo.getProdCode());
            // The hint text is drawn at 13sp, converted to pixels for this context.
            ViewUtil.setHintText(etBuyFee, DensityUtil.sp2px(this, 13.0F),
                    StringUtil.format(this, R.string.min_buy_money2, purchaseInfo.getMinEntrust()));
            // Refreshes the amount-dependent views straight away with the new purchase info,
            // without waiting for the next keystroke.
            ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btConfirm,
                    tvFeeChinese, purchaseInfo, selectPayType);
        }
    }

    @Override
    public String getPeriodsubtimeunit() {
        return cycleType == null ? null : cycleType.getValue();
    }

    @Override
    public String getTermrationnum() {
        return cycleValue == null ? null : cycleValue.getValue();
    }

    @Override
    public void setupNextChargeTime(long nextChargeTime) {
        tvNextDate.setText(StringUtil.format(this, R.string.next_cost_money_date,
                DateUtil.toDayDate(nextChargeTime)));
    }

    @Override
    public BigDecimal getAppAmount() {
        // Parses the typed text as entered, so "100.50" becomes 100.50 with scale 2.
        return new BigDecimal(etBuyFee.getText().toString());
    }

    @Override
    public void onCreateNewPlanSuccess(String orderId) {
        // Finishing removes this form from the back stack, so going back from the result screen
        // does not return to it.
        startActivity(FundTradeResultActivity.newIntent(this, orderId, true));
        finish();
    }

    @Override
    public String getFundPlanNo() {
        return fundPlanNo;
    }

    @Override
    public void setupPlanInfo(MyPlan myPlan) {
        BigDecimal appAmount = myPlan.getAppamount();
        if (appAmount != null) {
            etBuyFee.setText(String.valueOf(appAmount));
            // Puts the cursor after the filled amount. setText also fires the watcher added in
            // initView, which refreshes the fee views and logs an input event.
            etBuyFee.setSelection(etBuyFee.getText().length());
        }

        String cycleTypeValue = getCycleTypeValue(myPlan);
        // The stored cycle unit is first mapped through getCycleTypeValue, then used to look up
        // both dialog entries; termrationnum is turned into a string for the lookup.
        fillPlanCycleInfo(ChoosePlanCycleDialog.findCycleType(cycleTypeValue),
                ChoosePlanCycleDialog.findCycleValue(cycleTypeValue,
                        String.valueOf(myPlan.getTermrationnum())));
        setupNextChargeTime(myPlan.getTriggerdate());
    }

    /**
     * When the unit is "1", frequency "1" gives "1", frequency "2" gives "3", and any other
     * frequency keeps "1". Any other unit is returned unchanged, so for example unit "1" with
     * frequency "2" maps to "3".
     */
    private static String getCycleTypeValue(MyPlan plan) {
        return "1".equals(plan.getPeriodsubtimeunit()) ?
                "1".equals(plan.getFrequencyofpesubs()) ? "1"
                        : "2".equals(plan.getFrequencyofpesubs())
                        ? "3" : plan.getPeriodsubtimeunit() : plan.getPeriodsubtimeunit();
    }

    @Override
    public String getNowvalidflag() {
        return "";
    }

    @Override
    public void setupSelectPayTpe(PayTypeBean payTypeBean) {
        selectPayType = payTypeBean;
        // ViewUtil.fillPayType is also called with null from initView, so it has to accept a
        // missing pay type.
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, selectPayType);
    }

    @Override
    public void showBuyOneNowView() {

    }

    @Override
    public void hideBuyOneNowView() {

    }

    @Override
    public void onUpdatePlanSuccess() {
        showToast("修改定投成功");
        finish();
    }

    private void initView() {
        // Starts from the dialog's default cycle, so the getters return values before the
        // presenter fills in any plan.
        fillPlanCycleInfo(ChoosePlanCycleDialog.DEFAULT_CYCLE_TYPE, ChoosePlanCycleDialog.DEFAULT_CYCLE_VALUE);
        setSupportActionBar(titleBar);
        // The back handler calls super first, so the activity finishes and then the back event is
        // logged.
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(),"fund_paln_setting_back");
            }
        });
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, null);
        // The pay way row stays disabled until setupPayTypes enables it.
        llPayWay.setEnabled(false);

        // Clearing and the first refresh happen before the watcher is added, so setting up the
        // form logs no input event.
        etBuyFee.getText().clear();
        ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btConfirm,
                tvFeeChinese, purchaseInfo, selectPayType);
        etBuyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads purchaseInfo and selectPayType from the fields at each change, so later
                // updates from the presenter are used. An event is logged on every edit.
                ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btConfirm,
                        tvFeeChinese, purchaseInfo, selectPayType);
                ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this,"fund_paln_setting_input_money");
            }
        });
    }

    private void onNextCostDateClick() {
        // Shows a single-button explanation of the next charge time; the button only dismisses the
        // dialog.
        AlertDialog dialog = AlertDialog.newInstance(false);
        dialog.setContent(R.string.next_charge_time_explain);
        dialog.setSingleTextRes(R.string.known);
        dialog.setSingleTextColorRes(R.color.brownGolden);
        dialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View confirmButton) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
        ApiFactory.getStatisticsApi().onEvent(this,"fund_paln_setting_debit_detail");
    }

    private void onChoosePlanCycleClick() {
        // Passes the current unit and value so the dialog can start from the present choice; the
        // result comes back through onPlanCycleChange.
        ChoosePlanCycleDialog dialog = ChoosePlanCycleDialog.newInstance(getPeriodsubtimeunit(),
                getTermrationnum());
        dialog.setOnPlanCycleSelectListener(new ChoosePlanCycleDialog.OnPlanCycleSelectListener() {
            @Override
            public void onPlanCycleSelect(ChoosePlanCycleDialog.CycleType cycleType,
                                          ChoosePlanCycleDialog.CycleValue cycleValue) {
                onPlanCycleChange(cycleType, cycleValue);
            }
        });
        dialog.show(getSupportFragmentManager());
        ApiFactory.getStatisticsApi().onEvent(this,"fund_paln_setting_choose_cycle");
    }

    private void onPayWayClick() {
        if (payTypeBeans == null || payTypeBeans.isEmpty()) {
            return;
        }
        // The cast requires the presenter to supply an ArrayList, otherwise it throws
        // ClassCastException.
        ChoosePayWayDialog dialog = ChoosePayWayDialog.newInstance(
                (ArrayList<PayTypeBean>) payTypeBeans, selectPayType);
        dialog.setOnPayWaySelectListener(new ChoosePayWayDialog.OnPayWaySelectListener() {
            @Override
            public void onPayWaySelect(PayTypeBean payTypeBean, ChoosePayWayDialog dialog) {
                // The dialog is closed before the choice is applied, and the presenter is told
                // only after selectPayType has changed, so its getters read the new pay type.
                dialog.dismiss();
                setupSelectPayTpe(payTypeBean);
                getPresenter().onPayTypeSelectChange();
                // Only pay types "2" and "0" log their own event; any other type logs nothing
                // here.
                if ("2".equals(payTypeBean.getPayType())){
                    ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this,"fund_paln_setting_choose_pay_way_youyubao");
                }else if ("0".equals(payTypeBean.getPayType())){
                    ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this,"fund_paln_setting_choose_pay_way_bank_card");
                }
            }

            @Override
            public void onAddBankCard(View view) {
                // The bind card screen is started from the dialog view's context, and the dialog
                // stays open while it runs.
                Context context = view.getContext();
                context.startActivity(BindBankCardActivity.newIntent(context));
                ApiFactory.getStatisticsApi().onEvent(view.getContext(),"fund_paln_setting_choose_pay_way_add_bank_card");
            }
        });
        dialog.show(getSupportFragmentManager());
        ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this,"fund_paln_setting_choose_pay_way");
    }
}

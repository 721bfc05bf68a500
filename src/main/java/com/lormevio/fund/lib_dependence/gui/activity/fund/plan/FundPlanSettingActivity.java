/*
 * Screen for setting up a fund's recurring investment plan: the user picks a pay method, enters an
 * amount and chooses a cycle. The presenter reads those choices back through the View getters.
 * onCreate reads fundCode and the optional fundPlanNo, fills defaults in initView, then calls
 * loadParams. The presenter then pushes data back through the setup methods: pay types, purchase
 * info, an existing plan and the next charge time. Cycle and pay choices live in fields that the
 * getters read, so every UI change updates those fields before the presenter is called.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.plan;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.FundPurchaseInfo;
import com.lormevio.fund.lib_dependence.bean.PayTypeBean;
import com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery.FundTradeResultActivity;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPlanSettingContract;
import com.lormevio.fund.lib_dependence.gui.dialog.AlertDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePayWayDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.ChoosePlanCycleDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.PresenterActivity;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundPlanSettingPresenter;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;
import com.lormevio.fund.lib_dependence.utils.DialogUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class FundPlanSettingActivity extends PresenterActivity<FundPlanSettingContract.View, FundPlanSettingContract.Presenter>
        implements FundPlanSettingContract.View {

    /**
     * fundPlanNo may be null. Both extras are read back in onCreate only when there is no saved
     * state.
     */
    public static Intent newIntent(@NonNull Context context, @NonNull String fundCode, @Nullable String fundPlanNo) {
        Intent intent = new Intent(context, FundPlanSettingActivity.class);
        intent.putExtra("fundCode", fundCode);
        intent.putExtra("fundPlanNo", fundPlanNo);
        return intent;
    }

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
    @BindView(R.id.tv_fee_remind)
    TextView tvFeeRemind;
    @BindView(R.id.tv_fee_explain)
    TextView tvFeeExplain;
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
    /**
     * While either cycleType or cycleValue is null, the matching getter returns null and the cycle
     * button shows no text.
     */
    @Nullable
    private ChoosePlanCycleDialog.CycleType cycleType;
    @Nullable
    private ChoosePlanCycleDialog.CycleValue cycleValue;
    /**
     * Null until setupPayTypes runs. While it is null or empty, tapping the pay way row does
     * nothing.
     */
    private List<PayTypeBean> payTypeBeans;
    private PayTypeBean selectPayType;
    private FundPurchaseInfo purchaseInfo;
    @InstanceState
    private String fundPlanNo;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fund_plan_setting);
        ButterKnife.bind(this);

        // With saved state present, the intent is skipped and both values are left to their
        // @InstanceState restoration.
        if (savedInstanceState == null) {
            fundCode = getIntent().getStringExtra("fundCode");
            fundPlanNo = getIntent().getStringExtra("fundPlanNo");
        }

        // initView comes first. If loadParams answered during its own call, defaults filled in
        // afterwards would overwrite the loaded values.
        initView();
        getPresenter().loadParams();
    }

    @NonNull
    @Override
    public FundPlanSettingContract.Presenter onCreatePresenter() {
        return new FundPlanSettingPresenter();
    }




    /**
     * One handler serves six views. tv_fee_explain and tv_fee_remind share one branch.
     */
    @OnClick({R.id.ll_pay_way, R.id.bt_choose_plan_cycle, R.id.bt_confirm, R.id.tv_next_date, R.id.tv_fee_explain, R.id.tv_fee_remind})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.ll_pay_way) {
            onPayWayClick();
        } else if (id == R.id.bt_choose_plan_cycle) {
            onChoosePlanCycleClick();
        } else if (id == R.id.tv_next_date) {
            onNextCostDateClick();
        } else if (id == R.id.bt_confirm) {
            getPresenter().createNewPlan();
            ApiFactory.getStatisticsApi().onEvent(this, "fund_paln_setting_confirm");
        } else if (id == R.id.tv_fee_explain || id == R.id.tv_fee_remind) {
            // The rate dialog opens only after setupPurchaseInfo has stored data. Before that, the
            // tap is only logged.
            if (purchaseInfo != null) {                         //显示买入费率
                DialogUtil.showPurchaseRateDialog(this, getSupportFragmentManager(), purchaseInfo.getPurchaseChargeRateList());
            }
            ApiFactory.getStatisticsApi().onEvent(this, "fund_paln_setting_rate");
        }
    }

    /**
     * The fields are updated before getNextChargeTime, so a presenter that reads the cycle getters
     * sees the new choice.
     */
    private void onPlanCycleChange(ChoosePlanCycleDialog.CycleType cycleType, ChoosePlanCycleDialog.CycleValue cycleValue) {
        fillPlanCycleInfo(cycleType, cycleValue);
        getPresenter().getNextChargeTime();
    }

    private void fillPlanCycleInfo(ChoosePlanCycleDialog.CycleType cycleType, ChoosePlanCycleDialog.CycleValue cycleValue) {
        this.cycleType = cycleType;
        this.cycleValue = cycleValue;
        if (cycleType != null && cycleValue != null) {
            // If both descriptions are equal, the text is shown once. For example, type "A" with
            // value "A" shows "A", while type "A" with value "B" shows "A B".
            if (cycleType.getDesc() != null && cycleType.getDesc().equals(cycleValue.getDesc()))
                btChoosePlanCycle.setText(cycleType.getDesc());
            else
                btChoosePlanCycle.setText(String.format("%s %s", cycleType.getDesc(), cycleValue.getDesc()));
        } else {
            // Either part missing clears the text, but the non-null part is still stored in its
            // field.
            btChoosePlanCycle.setText(null);
        }
    }

    @Override
    public String getNowvalidflag() {
        return "";
    }

    @Override
    public void setupPayTypes(List<PayTypeBean> list, boolean supportBuyOneKeyRapidly) {
        payTypeBeans = list;
        // Without one-key rapid buy, the row is disabled, its arrow is hidden and the disable
        // frame is shown over it.
        llPayWay.setEnabled(supportBuyOneKeyRapidly);
        ivMore.setVisibility(supportBuyOneKeyRapidly ? View.VISIBLE : View.GONE);
        viewDisableFrame.setVisibility(supportBuyOneKeyRapidly ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideBuyOneNowView() {
    }

    @Override
    public void showBuyOneNowView() {
    }

    @Override
    public String getBankCardNo() {
        // Null until a pay type has been selected, so the presenter may receive null here and from
        // getPayType.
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
    public void setupPurchaseInfo(FundPurchaseInfo info) {
        purchaseInfo = info;
        if (info != null) {
            titleBar.setAppMainTitle(info.getProdName());
            titleBar.setAppSubTitle(info.getProdCode());
            // The hint shows the minimum amount at 13sp. The fee views are then recomputed with
            // the new info, because an amount may already have been typed.
            ViewUtil.setHintText(etBuyFee, DensityUtil.sp2px(this, 13.0F), StringUtil.format(this, R.string.min_buy_money2, info.getMinEntrust()));
            ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btConfirm, tvFeeChinese, info, selectPayType);
        }
    }

    @Override
    public String getPeriodsubtimeunit() {
        // Returns the stored code, not the text shown on the button. It is null when no cycle is
        // set.
        return cycleType == null ? null : cycleType.getValue();
    }

    @Override
    public String getTermrationnum() {
        return cycleValue == null ? null : cycleValue.getValue();
    }

    @Override
    public void setupNextChargeTime(long nextTime) {
        tvNextDate.setText(StringUtil.format(this, R.string.next_cost_money_date, DateUtil.toDayDate(nextTime)));
    }

    @Override
    public BigDecimal getAppAmount() {
        // A non-numeric field, including an empty one, makes the BigDecimal constructor throw
        // NumberFormatException, so this needs a valid decimal in the field.
        return new BigDecimal(etBuyFee.getText().toString());
    }

    @Override
    public void onCreateNewPlanSuccess(String fundPlanNo) {
        // Opens the result screen with the new plan number and true, then closes this screen so
        // Back does not return to the form.
        startActivity(FundTradeResultActivity.newIntent(this, fundPlanNo, true));
        finish();
    }

    @Override
    public String getFundPlanNo() {
        return fundPlanNo;
    }

    @Override
    public void setupPlanInfo(final MyPlan plan) {
        //设置定投金额
        final BigDecimal tmp = plan.getAppamount();
        if (tmp != null) {
            // This setText fires the amount watcher, so the fee views update and the input_money
            // event is logged here too.
            etBuyFee.setText(String.valueOf(tmp));
            // Moves the cursor to the end of the filled amount.
            etBuyFee.setSelection(etBuyFee.getText().length());
        }

        //设置定投周期
        final String value2Find = getCycleTypeValue(plan);
        // The stored unit and frequency are first mapped to a cycle type value, then the dialog's
        // matching type and value are looked up.
        fillPlanCycleInfo(ChoosePlanCycleDialog.findCycleType(value2Find), ChoosePlanCycleDialog.findCycleValue(value2Find, String.valueOf(plan.getTermrationnum())));

        //设置下次扣费时间
        setupNextChargeTime(plan.getTriggerdate());
    }

    /**
     * Trace: unit "1" with frequency "1" gives "1". Unit "1" with frequency "2" gives "3". Unit
     * "1" with any other frequency, or any other unit such as "2", returns the unit unchanged.
     */
    private static String getCycleTypeValue(MyPlan plan) {
        if ("1".equals(plan.getPeriodsubtimeunit())) {
            if ("1".equals(plan.getFrequencyofpesubs())) {
                return "1";
            } else if ("2".equals(plan.getFrequencyofpesubs())) {
                return "3";
            }
        }
        return plan.getPeriodsubtimeunit();
    }

    @Override
    public void setupSelectPayTpe(PayTypeBean bean) {
        // Called both by the presenter and by the pay way dialog. The amount watcher reads this
        // field on each edit, so later edits use the new pay type.
        selectPayType = bean;
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, selectPayType);
    }

    @Override
    public void onUpdatePlanSuccess() {
        showToast("修改定投成功");
        finish();
    }

    /**
     * Fills the cycle with the dialog defaults and keeps the pay row disabled until setupPayTypes
     * enables it. At this point purchaseInfo and selectPayType are still null when the fee views
     * are first computed.
     */
    private void initView() {
        //定投周期用默认值填充(新建的定投计划用)
        fillPlanCycleInfo(ChoosePlanCycleDialog.DEFAULT_CYCLE_TYPE, ChoosePlanCycleDialog.DEFAULT_CYCLE_VALUE);
        setSupportActionBar(titleBar);
        titleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_paln_setting_back");
            }
        });
        ViewUtil.fillPayType(ivIcon, tvPayWayTitle, tvPayWayContent, null);
        llPayWay.setEnabled(false);
        // The amount is cleared before the watcher is attached, so clearing neither reruns the fee
        // update nor logs an input event.
        etBuyFee.getText().clear();
        ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btConfirm, tvFeeChinese, purchaseInfo, selectPayType);
        // The watcher reads purchaseInfo and selectPayType when each edit happens, not when it is
        // attached, so it always uses the latest values from the presenter.
        etBuyFee.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ViewUtil.onPurchaseMoneyChanged(etBuyFee, tvFeeExplain, tvFeeRemind, btConfirm, tvFeeChinese, purchaseInfo, selectPayType);
                ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this, "fund_paln_setting_input_money");
            }
        });
    }

    /**
     * Shows an explanation of the next charge date in a dialog whose single button only dismisses
     * it.
     */
    private void onNextCostDateClick() {
        AlertDialog dialog = AlertDialog.newInstance(false);
        dialog.setContent(R.string.next_charge_time_explain);
        dialog.setSingleTextRes(R.string.known);
        dialog.setSingleTextColorRes(R.color.brownGolden);
        dialog.setAlertDialogListener2(new AlertDialog.AlertDialogListener2() {
            @Override
            public void onConfirmButtonClick(AlertDialog dialog, View view) {
                dialog.dismiss();
            }
        });
        dialog.show(getSupportFragmentManager());
        ApiFactory.getStatisticsApi().onEvent(this, "fund_paln_setting_debit_detail");
    }

    private void onChoosePlanCycleClick() {
        // The current cycle codes are passed to the dialog, and either one may be null.
        ChoosePlanCycleDialog dialog = ChoosePlanCycleDialog.newInstance(getPeriodsubtimeunit(), getTermrationnum());
        dialog.setOnPlanCycleSelectListener(new ChoosePlanCycleDialog.OnPlanCycleSelectListener() {
            @Override
            public void onPlanCycleSelect(ChoosePlanCycleDialog.CycleType cycleType, ChoosePlanCycleDialog.CycleValue cycleValue) {
                onPlanCycleChange(cycleType, cycleValue);
            }
        });
        dialog.show(getSupportFragmentManager());
        ApiFactory.getStatisticsApi().onEvent(this, "fund_paln_setting_choose_cycle");
    }


    private void onPayWayClick() {
        // Nothing happens until setupPayTypes has supplied a non-empty list.
        if (payTypeBeans == null || payTypeBeans.isEmpty())
            return;
        ChoosePayWayDialog dialog = ChoosePayWayDialog.newInstance((ArrayList<PayTypeBean>) payTypeBeans, selectPayType);
        dialog.setOnPayWaySelectListener(new ChoosePayWayDialog.OnPayWaySelectListener() {
            @Override
            public void onPayWaySelect(PayTypeBean bean, ChoosePayWayDialog dialog) {
                // The selection is stored before the presenter is told, so onPayTypeSelectChange
                // sees the new values through getPayType and getBankCardNo.
                dialog.dismiss();
                setupSelectPayTpe(bean);
                getPresenter().onPayTypeSelectChange();
                // Only pay type codes "2" and "0" log their own event; any other code logs nothing
                // here.
                if ("2".equals(bean.getPayType())) {
                    ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this, "fund_paln_setting_choose_pay_way_youyubao");
                } else if ("0".equals(bean.getPayType())) {
                    ApiFactory.getStatisticsApi().onEvent(FundPlanSettingActivity.this, "fund_paln_setting_choose_pay_way_bank_card");
                }
            }

            @Override
            public void onAddBankCard(View v) {
                // The dialog is not dismissed here before navigating to the bind card screen.
                navigator().navigateToBindCard();
                ApiFactory.getStatisticsApi().onEvent(v.getContext(), "fund_paln_setting_choose_pay_way_add_bank_card");
            }
        });
        dialog.show(getSupportFragmentManager());
        ApiFactory.getStatisticsApi().onEvent(this, "fund_paln_setting_choose_pay_way");
    }
}

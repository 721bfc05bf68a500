/*
 * Shows the detail screen of one periodic investment plan, chosen by its plan number, as a
 * refreshable recycler list with a fixed header and a bottom action bar. The presenter loads a
 * contract data object, and convertData turns it into a header state cell, an optional summary
 * cell, a chart picked by fund type, and one row per executed order, while also switching the
 * bottom bar. Button clicks open confirmation dialogs or a date picker and then call the
 * presenter's pause, abort, recover or recover-time methods. The presenter reads the plan number,
 * fund code and fund type back through this view's getters. The last loaded plan, fund type and
 * order list are kept in fields, so binders, getters and click handlers all see the most recent
 * refresh.
 */
package com.lormevio.fund.trade.gui.fragment.fund;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.base.state.InstanceState;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.trade.bean.fund.FundTypeBean;
import com.lormevio.fund.trade.bean.fund.RelativeFundBean;
import com.lormevio.fund.trade.gui.activity.common.ChooseDateActivity;
import com.lormevio.fund.trade.gui.activity.fund.plan.FundPlanSettingActivity;
import com.lormevio.fund.trade.gui.cell.IncomeTrendLineChartCell;
import com.lormevio.fund.trade.gui.cell.SevenDayYearIncomeLineChartCell;
import com.lormevio.fund.trade.gui.cell.state.StateCell;
import com.lormevio.fund.trade.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.trade.gui.cell.state.group.RxGroupRequestDataListener;
import com.lormevio.fund.trade.gui.contract.fund.FundPlanDetailContract;
import com.lormevio.fund.trade.gui.dialog.PauseFundPlanDialog;
import com.lormevio.fund.trade.gui.dialog.PauseFundPlanSuccessDialog;
import com.lormevio.fund.trade.gui.dialog.StopFundPlanDialog;
import com.lormevio.fund.trade.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.trade.gui.presenter.fund.FundPlanDetailPresenter;
import com.lormevio.fund.trade.gui.view.AlertDialogView;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as both the list fragment and the view side of the plan-detail contract, so the presenter
 * calls back into it for results and for the identifiers it needs in its requests.
 */
public class FundPlanDetailFragment
        extends AbstractRVFragment<FundPlanDetailContract.Data, FundPlanDetailContract.View, FundPlanDetailContract.Presenter>
        implements FundPlanDetailContract.View {


    /**
     * Bundle key shared by newInstance, which writes the plan number, and onCreate, which reads it
     * back.
     */
    private static final String KEY_FUND_PLAN_NO = "fund_plan_no";
    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * One static placeholder cell, shared by every instance, which becomes the list's only cell
     * when a plan has no executed orders.
     */
    private static final MultiCell EMPTY_CELL = new MultiCell<>(R.layout.cell_empty_fund_plan, -1);

    /**
     * Both chart cells live as long as the fragment and are reused on every refresh; convertData
     * resets the one it adds so that stale chart data is not shown again.
     */
    private IncomeTrendLineChartCell incomeTrendLineChartCell = new IncomeTrendLineChartCell();
    private SevenDayYearIncomeLineChartCell sevenDayYearIncomeLineChartCell = new SevenDayYearIncomeLineChartCell();


    /**
     * Factory that packs the plan number into the arguments bundle, so onCreate can read it back
     * the same way after the system recreates the fragment.
     */
    public static FundPlanDetailFragment newInstance(String fundPlanNo) {
        Bundle args = new Bundle();
        args.putString(KEY_FUND_PLAN_NO, fundPlanNo);
        FundPlanDetailFragment fragment = new FundPlanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @InstanceState
    private String mFundPlanNo;
    /**
     * Orders from the latest load; the header binder reads it to choose between real values and
     * dashes, and convertData uses it to choose between the empty cell and the record rows.
     */
    private List<CircleTermExeOrdersBean> mExeOrdersBeans;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments are read only on a fresh creation; on recreation this branch is skipped
        // and the field keeps whatever value the instance-state handling gives it.
        if (savedInstanceState == null && getArguments() != null) {
            mFundPlanNo = getArguments().getString(KEY_FUND_PLAN_NO);
        }
    }

    @NonNull
    @Override
    protected FundPlanDetailContract.Presenter onCreatePresenter() {
        return new FundPlanDetailPresenter();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // The toolbar is set as the activity's action bar, and its navigation icon finishes the
        // hosting activity instead of popping a back stack.
        mActivity.setSupportActionBar(mTitleBar);
        mTitleBar.setAppTitle(R.string.fund_plan_title);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));

        // Header support must be on before convertData can add mHeadCell as a header cell.
        getAdapter().setHeaderEnable(true);

        ViewUtil.setRecyclerViewDivider(getRecyclerView());

        // Each chart gets its own drag listener built around the same refresh layout, so both
        // charts handle drags inside that layout the same way.
        incomeTrendLineChartCell
                .setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        sevenDayYearIncomeLineChartCell
                .setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));


        // When the chart asks for data under a key, such as a time range, the request goes to the
        // presenter's income-trend loader and the returned Observable feeds the chart.
        incomeTrendLineChartCell.setOnGroupRequestDataListener(new RxGroupRequestDataListener<String, FundDetailChartBean>() {
            @Override
            public Observable<FundDetailChartBean> getSource(String key) {
                return getPresenter().loadIncomeTrendChartData(key);
            }
        });

        // Works like the income chart above, but fetches the seven-day annualised series for funds
        // of type "1".
        sevenDayYearIncomeLineChartCell.setOnGroupRequestDataListener(new RxGroupRequestDataListener<String, FundDetailChartBean>() {
            @Override
            public Observable<FundDetailChartBean> getSource(String key) {
                return getPresenter().loadSevenDayYearIncomeChartData(key);
            }
        });
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_plan_detail;
    }

    private FundTypeBean mFundTypeBean;
    private MyPlan mMyPlan;

    @Override
    public List<Cell> convertData(FundPlanDetailContract.Data data) {

        // Cached for the getters, the bottom-bar buttons and the pause dialog, all of which run
        // after this method has returned.
        mMyPlan = data.getMyPlan();
        mFundTypeBean = data.getFundTypeBean();

        MyPlan myPlan = data.getMyPlan();
        //添加基金方案顶部信息
        if (getAdapter().getHeaderItemCount() == 0 && myPlan != null) {
            //基金方案金额信息
            getAdapter().addHeaderCell(mHeadCell);
        }

        if (myPlan != null) {
            // Pushes the new plan into the existing header and rebinds it. When the plan is null,
            // both the header and the bottom bar keep their previous state.
            mHeadCell.setStateSuccess(myPlan);

            setBottomFunctionBarState(myPlan);
        }

        List<Cell> cells = new ArrayList<>();
        //添加定投计划信息
        mExeOrdersBeans = data.getCircleTermExeOrdersBeans();

        // The invested-periods summary needs a plan and at least one order. A plan with zero
        // orders yields just the empty cell, while the header shows dashes for asset and rate.
        if (myPlan != null && !ListUtil.isEmpty(mExeOrdersBeans)) {
            cells.add(MultiCell.convert(R.layout.cell_fund_plan_detail_head_invest_data, myPlan, mInvestDataBinder));
        }

        // With no orders the list holds only the placeholder: no charts, no titles, no rows. With
        // orders, the order is title, chart plus divider, record title, then one row per order.
        if (ListUtil.isEmpty(mExeOrdersBeans)) {
            cells.add(EMPTY_CELL);
        } else {
            //业绩走势标题
            cells.add(MultiCell.convert(R.layout.cell_common_style_title, getString(R.string.achievement_trend), mTitleBinder));

            String fundType = data.getFundTypeBean().getFundType();
            // Fund type "0" adds the income-trend chart and "1" the seven-day annualised chart.
            // Any other value adds neither chart nor divider, so the achievement title is followed
            // straight by the record title.
            if ("0".equals(fundType)) {
                //重置收益k线
                incomeTrendLineChartCell.resetAll();
                //收益k线
                cells.add(incomeTrendLineChartCell);
                //底部分隔线
                cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            } else if ("1".equals(fundType)) {
                //重置七日年化k线
                sevenDayYearIncomeLineChartCell.resetAll();
                //七日年化k线
                cells.add(sevenDayYearIncomeLineChartCell);
                //底部分隔线
                cells.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            }

            cells.add(MultiCell.convert(R.layout.cell_common_style_title, getString(R.string.regular_investment_record), mTitleBinder));

            // Builds one row cell per order, keeping the list's order, and every row uses the same
            // anonymous binder.
            List<MultiCell<CircleTermExeOrdersBean>> orderCells = MultiCell.convert2(R.layout.cell_fund_plan_record_item, mExeOrdersBeans, new DataBinder<CircleTermExeOrdersBean>() {
                @Override
                public void bindData(IViewHolder holder, CircleTermExeOrdersBean data) {

                    String triggerDate = data.getTriggerDate();
                    // The trigger date comes as a numeric string that is parsed to a long for
                    // DateUtil.toMonthDay; an empty value shows the invalid-data placeholder
                    // instead.
                    holder.setText(R.id.tv_date, !StringUtil.isEmpty(triggerDate) ? DateUtil.toMonthDay(Long.parseLong(triggerDate)) : getString(R.string.invalid_data));
                    holder.setText(R.id.tv_money, StringUtil.format(mActivity, R.string.string_money_yuan_2, data.getTriggerBalance()));
                    // The state label's text and style come from ViewUtil according to the pay
                    // state; this binder then colours only the date and amount.
                    ViewUtil.setFundPlanRecordState(data.getPayState(), (TextView) holder.getView(R.id.tv_state));

                    //状态为3时显示黑色字体，其它都灰色
                    if ("3".equals(data.getPayState()) && !"4".equals(data.getPayState())) {
                        holder.setTextColorRes(R.id.tv_date, R.color.text_black);
                        holder.setTextColorRes(R.id.tv_money, R.color.text_black);
                    } else {
                        holder.setTextColorRes(R.id.tv_date, R.color.hint_text_color);
                        holder.setTextColorRes(R.id.tv_money, R.color.hint_text_color);
                    }
                }
            });

            cells.addAll(orderCells);
        }
        return cells;
    }

    /**
     * Plan state "0" shows the normal bar (change, pause, stop) and "1" the paused bar. With "2"
     * both bars are hidden. Any other value leaves both bars as they were before.
     */
    private void setBottomFunctionBarState(MyPlan plan) {
        if ("0".equals(plan.getTermplanstate())) {
            //正常
            mLlPlanNormal.setVisibility(View.VISIBLE);
            mLlPlanPause.setVisibility(View.GONE);
        } else if ("1".equals(plan.getTermplanstate())) {
            //暂停
            mLlPlanNormal.setVisibility(View.GONE);
            mLlPlanPause.setVisibility(View.VISIBLE);
        } else if ("2".equals(plan.getTermplanstate())) {
            //终止
            mLlPlanNormal.setVisibility(View.GONE);
            mLlPlanPause.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFundPlanNo() {
        return mFundPlanNo;
    }

    /**
     * Shared by both section titles; the bound data is the already resolved title string.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {

        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_title, data);
        }
    };

    /**
     * Fills the summary cell with successful period count, total invested and accumulated
     * earnings. The same plan-state colour helpers as the header then grey the values and their
     * captions.
     */
    private DataBinder<MyPlan> mInvestDataBinder = new DataBinder<MyPlan>() {
        @Override
        public void bindData(IViewHolder holder, MyPlan myPlan) {


            holder.setText(R.id.tv_fund_plan_periods_num, StringUtil.toNonNullString(mActivity, myPlan.getTotalSuccessnum()));
            holder.setText(R.id.tv_fund_plan_invest_money, StringUtil.format(mActivity, R.string.string_float_2, myPlan.getTotalbalance()));
            //累计收益
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_fund_plan_income), myPlan.getDailyearning(), "+", R.string.string_float_2);

            ViewUtil.setFundPlanHeadStateBlackGrayColors(myPlan, mActivity,
                    (TextView) holder.getView(R.id.tv_fund_plan_periods_num),
                    (TextView) holder.getView(R.id.tv_fund_plan_invest_money),
                    (TextView) holder.getView(R.id.tv_fund_plan_income));

            ViewUtil.setFundPlanHeadStateDarkLightGrayColors(myPlan, mActivity,
                    (TextView) holder.getView(R.id.tv_fund_plan_periods_num_title),
                    (TextView) holder.getView(R.id.tv_fund_plan_invest_money_title),
                    (TextView) holder.getView(R.id.tv_fund_plan_income_title));
        }
    };

    /**
     * Header cell built once at construction; setStateSuccess in convertData supplies the plan,
     * and this binder renders it. The binder's plan is non-null, but mExeOrdersBeans may still be
     * null here.
     */
    private StateCell<MyPlan> mHeadCell = StateCell.convert(R.layout.cell_fund_plan_detail_head, new StateCellDataBinder<MyPlan>() {
        @Override
        public void bindData(StateCell<MyPlan> cell, RVViewHolder holder, @NonNull final MyPlan myPlan) {

            // The pay-way title and the formatted amount are built first and then merged into one
            // formatted line on the bank-and-amount text.
            String bankTitle = ViewUtil.makePayWayTitle(mActivity, myPlan.getPaytype(), myPlan.getBankaccountAll(), myPlan.getBankname(), null);
            String amountText = StringUtil.format(mActivity, R.string.string_money_yuan_2, myPlan.getAppamount());
            holder.setText(R.id.tv_plan_bank_money, StringUtil.format(mActivity, R.string.format_fund_plan_bank_money, bankTitle, amountText));
            holder.setText(R.id.tv_plan_circle, myPlan.getTermplancircle());
            holder.setText(R.id.tv_fund_name, myPlan.getProductname());
            ViewUtil.setFundPlanFundNameState(myPlan, (TextView) holder.getView(R.id.tv_fund_name));
            //设置文字整体灰色
            ViewUtil.setFundPlanHeadStateBlackGrayColors(myPlan, mActivity,
                    (TextView) holder.getView(R.id.tv_plan_circle),
                    (TextView) holder.getView(R.id.tv_plan_bank_money),
                    (TextView) holder.getView(R.id.tv_fund_plan_total_asset),
                    (TextView) holder.getView(R.id.tv_fund_plan_yield_rate_value));

            //设置文字浅灰色
            ViewUtil.setFundPlanHeadStateDarkLightGrayColors(myPlan, mActivity,
                    (TextView) holder.getView(R.id.tv_fund_plan_total_asset_title),
                    (TextView) holder.getView(R.id.tv_plan_yield_rate));

            //基金资产和收益率状态设置
            if (ListUtil.isEmpty(mExeOrdersBeans)) {
                //无执行记录时，收益率、基金资产展示为-
                holder.setText(R.id.tv_fund_plan_total_asset, getString(R.string.invalid_data));
                holder.setText(R.id.tv_fund_plan_yield_rate_value, getString(R.string.invalid_data));
            } else {
                // Real asset and yield values appear only for a normal plan ("0") that has orders.
                // A null fund asset still falls back to the placeholder, and paused or stopped
                // plans always show dashes.
                if ("0".equals(myPlan.getTermplanstate())) {
                    //状态正常，展示基金资产和收益率
                    holder.setText(R.id.tv_fund_plan_total_asset, myPlan.getFundasset() != null ? StringUtil.format(mActivity, R.string.string_float_2, myPlan.getFundasset()) : getString(R.string.invalid_data));
                    ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_fund_plan_yield_rate_value), myPlan.getRate(), "+", R.string.string_percent_2);
                } else if ("1".equals(myPlan.getTermplanstate())) {
                    //暂停，显示-
                    holder.setText(R.id.tv_fund_plan_total_asset, getString(R.string.invalid_data));
                    holder.setText(R.id.tv_fund_plan_yield_rate_value, getString(R.string.invalid_data));
                    holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                } else if ("2".equals(myPlan.getTermplanstate())) {
                    //终止，显示-
                    holder.setText(R.id.tv_fund_plan_total_asset, getString(R.string.invalid_data));
                    holder.setText(R.id.tv_fund_plan_yield_rate_value, getString(R.string.invalid_data));
                    holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                }
            }

            //暂停和终止显示图标
            if ("0".equals(myPlan.getTermplanstate())) {
                //正常
                holder.setVisibility(R.id.iv_pause_stop_plan, View.GONE);
            } else if ("1".equals(myPlan.getTermplanstate())) {
                //暂停
                holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                // The later icon block sets the final visibility and image by plan state, whatever
                // the branches above already set.
                holder.setImageResource(R.id.iv_pause_stop_plan, R.drawable.dt_icon_stop);
            } else if ("2".equals(myPlan.getTermplanstate())) {
                //终止
                holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                holder.setImageResource(R.id.iv_pause_stop_plan, R.drawable.dt_icon_zhongzhi);
            }

            // 基金名称栏跳转到基金详情
            holder.setOnClickListener(R.id.tv_fund_name, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    navigateToFundDetail(myPlan.getProductcode(), false, false);
                }
            });

            //收益率说明按钮，不一定显示，需要接口返回的值进行判断
            holder.setVisibility(R.id.tv_plan_yield_rate_explain, "1".equals(myPlan.getIfexistbonusRecord()) ? View.VISIBLE : View.GONE);
            // The listener is attached on every bind; whether the user can reach it depends only
            // on the visibility set from getIfexistbonusRecord just above.
            holder.setOnClickListener(R.id.tv_plan_yield_rate_explain, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSimpleAlertDialog(getString(R.string.fund_plan_yield_rate),
                            getString(R.string.fund_plan_yield_rate_explain),
                            getString(R.string.i_know), R.color.brownGolden);
                }
            });
        }
    }, null);

    /**
     * Bottom-bar buttons and containers bound by ButterKnife; setBottomFunctionBarState toggles
     * the two containers and onViewClicked handles the buttons.
     */
    @BindView(R.id.bt_preset_recover_date)
    TextView mBtPresetRecoverDate;
    @BindView(R.id.bt_recover)
    TextView mBtRecover;
    @BindView(R.id.bt_shut_down)
    TextView mBtShutDown;
    @BindView(R.id.ll_plan_normal)
    LinearLayout mLlPlanNormal;
    @BindView(R.id.ll_plan_pause)
    LinearLayout mLlPlanPause;

    @Override
    public void pausePlanSuccess(List<RelativeFundBean> resultBeans) {
        //数据异常，不弹框
        if (ListUtil.isEmpty(resultBeans)) {
            return;
        }
        // Only the first related fund in the result goes to the success dialog; any further
        // entries are not shown.
        RelativeFundBean bean = resultBeans.get(0);
        PauseFundPlanSuccessDialog dialog = PauseFundPlanSuccessDialog.newInstance(bean);
        dialog.show(getChildFragmentManager());
    }

    @Override
    public String getFundCode() {
        // Before the first load this returns an empty string, so presenter calls made that early
        // carry no fund code.
        return mMyPlan != null ? mMyPlan.getProductcode() : "";
    }

    @Override
    public String getFundType() {
        // Falls back to "0", the same type code that selects the income-trend chart, until fund
        // type data has been loaded.
        return mFundTypeBean != null ? mFundTypeBean.getFundType() : "0";
    }

    @Override
    public void recoverPlanSuccess() {
        showSimpleAlertDialog(getString(R.string.your_fund_plan_has_been_recovered),
                getString(R.string.recover_fund_plan_dialog_content),
                getString(R.string.i_know), R.color.brownGolden);
    }

    /**
     * Tags the date-picker launch so that onActivityResult can tell its result apart from others.
     */
    private static final int REQUEST_CODE_CHOOSE_RECOVER_DATE = 2;

    @OnClick({R.id.bt_change, R.id.bt_pause, R.id.bt_stop, R.id.bt_recover, R.id.bt_preset_recover_date, R.id.bt_shut_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_change:
                // Opening the settings screen needs the plan's product code, so a click before the
                // first load does nothing, but the statistics event below is still logged.
                if (mMyPlan != null) {
                    startActivity(FundPlanSettingActivity.newIntent(mActivity, mMyPlan.getProductcode(), getFundPlanNo()));
                }

                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_update");
                break;
            case R.id.bt_stop:
            // The normal bar's stop button and the paused bar's shut-down button both lead to the
            // same stop confirmation dialog.
            case R.id.bt_shut_down:
                showStopPlanDialog();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_abort");
                break;
            case R.id.bt_pause:
                showPausePlanDialog();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_pause");
                break;
            case R.id.bt_recover:
                // Unlike pause and stop, recovery calls the presenter at once, with no
                // confirmation dialog first.
                getPresenter().recoverPlan();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_recover");
                break;
            case R.id.bt_preset_recover_date:
                // Opens the date picker with -1L as its argument; the result returns through
                // onActivityResult under REQUEST_CODE_CHOOSE_RECOVER_DATE.
                startActivityForResult(ChooseDateActivity.newIntent(mActivity, -1L), REQUEST_CODE_CHOOSE_RECOVER_DATE);
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_set_recover_time");
                break;
        }
    }

    private void showRecoverPlanDialog() {
        showAlert(null, getResources().getString(R.string.recover_plan_explain),
                getResources().getString(R.string.confirm_recover),
                getResources().getString(R.string.cancel),
                new AlertDialogView.Listener() {
                    @Override
                    public void onPositiveButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                        getPresenter().recoverPlan();
                    }

                    @Override
                    public void onNegativeButtonClick(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                });

    }

    private void showStopPlanDialog() {

        // The presenter's abort call runs only on confirm. Both buttons dismiss the dialog and log
        // their own statistics event.
        StopFundPlanDialog dialog = StopFundPlanDialog.newInstance();
        dialog.setDialogListener(new StopFundPlanDialog.DialogListener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                getPresenter().abortPlan();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_abort_dialog_confirm");
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialog) {
                dialog.dismiss();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_abort_dialog_calcel");
            }
        });
        dialog.show(getChildFragmentManager());
    }

    private void showPausePlanDialog() {

        // The pause dialog depends on the fund type, so nothing is shown until fund type data has
        // been loaded.
        if (mFundTypeBean == null) {
            return;
        }
        String fundType = mFundTypeBean.getFundType();
        PauseFundPlanDialog dialog = PauseFundPlanDialog.newInstance(fundType);
        dialog.setDialogListener(new PauseFundPlanDialog.DialogListener() {
            @Override
            public void onPauseConfirm(PauseFundPlanDialog dialog) {
                dialog.dismiss();
                // On confirm the dialog is dismissed before the presenter's pause request; a
                // successful result comes back through pausePlanSuccess.
                getPresenter().pausePlan();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_pause_dialog_confirm");
            }

            @Override
            public void onCancel() {

            }
        });
        dialog.show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick from the recover-date screen is forwarded. A cancelled picker, or
        // any other request code, leaves the presenter untouched.
        if (requestCode == REQUEST_CODE_CHOOSE_RECOVER_DATE && resultCode == Activity.RESULT_OK) {
            getPresenter().setRecoverTime(ChooseDateActivity.getChooseDate(data));
        }
    }
}

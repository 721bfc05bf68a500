/*
 * Shows one periodic investment plan, identified by the plan number passed to newInstance, and
 * lets the user change, pause, stop or recover it. The presenter loads a Data object. convertData
 * turns it into a header cell, an optional summary cell, a chart and a list of investment records,
 * and it also switches the bottom action bar to match the plan state. The plan and fund type from
 * the latest load are cached in fields. The getters and button handlers read those fields, so
 * before the first load they do nothing or return defaults. Results of plan actions come back
 * through pausePlanSuccess and recoverPlanSuccess, and the chosen recovery date comes back through
 * onActivityResult.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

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

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.base.state.InstanceState;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.fund.CircleTermExeOrdersBean;
import com.lormevio.fund.lib_dependence.bean.fund.FundTypeBean;
import com.lormevio.fund.lib_dependence.bean.fund.RelativeFundBean;
import com.lormevio.fund.lib_dependence.gui.activity.common.ChooseDateActivity;
import com.lormevio.fund.lib_dependence.gui.activity.fund.plan.FundPlanSettingActivity;
import com.lormevio.fund.lib_dependence.gui.cell.IncomeTrendLineChartCell;
import com.lormevio.fund.lib_dependence.gui.cell.SevenDayYearIncomeLineChartCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCell;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateCellDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.RxGroupRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.contract.fund.FundPlanDetailContract;
import com.lormevio.fund.lib_dependence.gui.dialog.PauseFundPlanDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.PauseFundPlanSuccessDialog;
import com.lormevio.fund.lib_dependence.gui.dialog.StopFundPlanDialog;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment;
import com.lormevio.fund.lib_dependence.gui.presenter.fund.FundPlanDetailPresenter;
import com.lormevio.fund.lib_dependence.gui.view.AlertDialogView;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragInSmartRefreshLayoutListener;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.view.recyclerview.adapter.cell.Cell;
import com.zq.view.recyclerview.adapter.cell.DataBinder;
import com.zq.view.recyclerview.adapter.cell.MultiCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class FundPlanDetailFragment extends AbstractRVFragment<FundPlanDetailContract.Data, FundPlanDetailContract.View, FundPlanDetailContract.Presenter>
        implements FundPlanDetailContract.View {
    /**
     * Argument key for the plan number. newInstance writes it and onCreate reads it.
     */
    private final static String KEY_FUND_PLAN_NO = "fund_plan_no";
    /**
     * Request code for the date chooser; onActivityResult matches on it to find the recovery date
     * result.
     */
    private final static int REQUEST_CODE_CHOOSE_RECOVER_DATE = 2;
    /**
     * A single static cell shared by every instance of this fragment. convertData adds it in place
     * of the chart and record sections whenever the order list is empty.
     */
    private final static MultiCell EMPTY_CELL = new MultiCell<>(R.layout.cell_empty_fund_plan, -1);

    @BindView(R.id.bt_preset_recover_date)
    TextView mBtPresetRecoverDate;
    @BindView(R.id.bt_shut_down)
    TextView mBtShutDown;
    @BindView(R.id.bt_recover)
    TextView mBtRecover;
    @BindView(R.id.ll_plan_normal)
    LinearLayout mLlPlanNormal;
    @BindView(R.id.ll_plan_pause)
    LinearLayout mLlPlanPause;

    @BindView(R.id.title_bar)
    AppToolbar mTitleBar;

    /**
     * The chart cells are fields, so the drag and data listeners set once in initView stay
     * attached. Each refresh resets the same instance and adds it again rather than creating a new
     * one.
     */
    private IncomeTrendLineChartCell incomeTrendLineChartCell =
            new IncomeTrendLineChartCell();
    private SevenDayYearIncomeLineChartCell sevenDayYearIncomeLineChartCell =
            new SevenDayYearIncomeLineChartCell();

    /**
     * Identifies the plan the presenter acts on; the presenter reads it through getFundPlanNo.
     */
    @InstanceState
    private String mFundPlanNo;

    /**
     * Plan from the most recent convertData call. It is null until data arrives, which is why the
     * change button and getFundCode check it first.
     */
    private MyPlan mMyPlan;

    /**
     * Fund type from the most recent load. It gates showPausePlanDialog and backs getFundType.
     */
    private FundTypeBean mFundTypeBean;

    /**
     * The only place the plan number is put into the fragment arguments.
     */
    public static FundPlanDetailFragment newInstance(String fundPlanNo) {
        Bundle args = new Bundle();
        args.putString(KEY_FUND_PLAN_NO, fundPlanNo);
        FundPlanDetailFragment fragment = new FundPlanDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read only on first creation. When savedInstanceState is non-null, this
        // method leaves mFundPlanNo untouched.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                mFundPlanNo = getArguments().getString(KEY_FUND_PLAN_NO);
            }
        }
    }

    @Override
    @NonNull
    protected FundPlanDetailContract.Presenter onCreatePresenter() {
        return new FundPlanDetailPresenter();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_fund_plan_detail;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        //toolbar
        mActivity.setSupportActionBar(mTitleBar);
        // The toolbar is set as the support action bar before its title and back handler are
        // applied. The back button finishes the host activity.
        mTitleBar.setAppTitle(R.string.fund_plan_title);
        mTitleBar.setNavigationOnClickListener(new ViewUtil.FinishActivityClickListener(mActivity));
        // 设置header
        getAdapter().setHeaderEnable(true);

        // 设置rv的divider
        ViewUtil.setRecyclerViewDivider(getRecyclerView());
        // 设置拖动监听
        incomeTrendLineChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        // Each chart cell gets its own drag listener, and both listeners are built on the same
        // swipe refresh layout.
        sevenDayYearIncomeLineChartCell.setChartDragListener(new ChartDragInSmartRefreshLayoutListener(getSwipeRefreshLayout()));
        // 设置拉取图表数据的回调
        incomeTrendLineChartCell.setOnGroupRequestDataListener(new RxGroupRequestDataListener<String, FundDetailChartBean>() {
            @Override
            public Observable<FundDetailChartBean> getSource(String type) {
                // The chart cell asks for data by a type string, and the fragment only forwards
                // the request. The presenter returns an Observable for that type, and the cell
                // consumes the result.
                return getPresenter().loadIncomeTrendChartData(type);
            }
        });
        // 设置拉取图表数据的回调
        sevenDayYearIncomeLineChartCell.setOnGroupRequestDataListener(new RxGroupRequestDataListener<String, FundDetailChartBean>() {
            @Override
            public Observable<FundDetailChartBean> getSource(String type) {
                // Same forwarding for the seven-day chart, routed to a separate presenter loader.
                return getPresenter().loadSevenDayYearIncomeChartData(type);
            }
        });
    }

    /**
     * Shared binder for section title cells; the bound data is the title text itself.
     */
    private DataBinder<String> mTitleBinder = new DataBinder<String>() {
        @Override
        public void bindData(IViewHolder holder, String data) {
            holder.setText(R.id.tv_title, data);
        }
    };

    @Override
    public List<Cell> convertData(FundPlanDetailContract.Data data) {
        // Caches the plan and fund type for the getters and click handlers, then builds the cell
        // list from scratch on every load.
        mMyPlan = data.getMyPlan();
        mFundTypeBean = data.getFundTypeBean();
        final MyPlan myPlan = data.getMyPlan();
        // The header is added only once, when no header exists yet and a plan is present. Later
        // loads reuse the same header cell and only rebind it with new data.
        if (0 == getAdapter().getHeaderItemCount() && myPlan != null) {
            getAdapter().addHeaderCell(mHeadCell);
        }
        if (myPlan != null) {
            // With a null plan, neither the header nor the bottom bar is updated, so both keep
            // their previous state.
            mHeadCell.setStateSuccess(myPlan);
            //底部功能栏
            setBottomFunctionBarState(myPlan);
        }

        List<Cell> list = new ArrayList<>();
        // Stored in a field because the header binder also reads it to decide between real figures
        // and placeholders.
        mExeOrdersBeans = data.getCircleTermExeOrdersBeans();
        // The invest summary needs both a plan and at least one order. A plan with no orders gets
        // no summary cell.
        if (myPlan != null && !ListUtil.isEmpty(mExeOrdersBeans)) {
            list.add(MultiCell.convert(R.layout.cell_fund_plan_detail_head_invest_data, myPlan, mInvestDataBinder));
        }

        // With no orders the list holds only the empty cell. Otherwise the order is: title, chart
        // with divider, title, then one record per order.
        if (ListUtil.isEmpty(mExeOrdersBeans)) {
            list.add(EMPTY_CELL);
        } else {
            list.add(MultiCell.convert(R.layout.cell_common_style_title, getString(R.string.achievement_trend), mTitleBinder));
            // The fund type string picks the chart. "0" gives the income trend chart and "1" gives
            // the seven-day chart. Any other value adds no chart and no divider, but the
            // achievement title is still added.
            if ("0".equals(data.getFundTypeBean().getFundType())) {
                // Resetting clears the chart state from the previous load before the cell is shown
                // again.
                incomeTrendLineChartCell.resetAll();
                list.add(incomeTrendLineChartCell);
                list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            } else if ("1".equals(data.getFundTypeBean().getFundType())) {
                sevenDayYearIncomeLineChartCell.resetAll();
                list.add(sevenDayYearIncomeLineChartCell);
                list.add(MultiCell.convert(R.layout.common_module_divider, "", null));
            }

            list.add(MultiCell.convert(R.layout.cell_common_style_title, getString(R.string.regular_investment_record), mTitleBinder));
            // One record cell is created per order bean, in list order, all sharing one inline
            // binder.
            list.addAll(MultiCell.convert2(R.layout.cell_fund_plan_record_item, mExeOrdersBeans, new DataBinder<CircleTermExeOrdersBean>() {
                @Override
                public void bindData(IViewHolder holder, CircleTermExeOrdersBean beans) {
                    final String dateStr = beans.getTriggerDate();
                    // A non-empty trigger date must be a numeric string, because it is parsed as a
                    // long before being formatted to month and day. An empty value shows the
                    // invalid-data text.
                    holder.setText(R.id.tv_date, !StringUtil.isEmpty(dateStr) ? DateUtil.toMonthDay(Long.parseLong(dateStr)) : getString(R.string.invalid_data));
                    final String moneyStr = StringUtil.format(mActivity, R.string.string_money_yuan_2, beans.getTriggerBalance());
                    holder.setText(R.id.tv_money, moneyStr);

                    // The state label text and style are delegated to ViewUtil, based on the pay
                    // state string.
                    ViewUtil.setFundPlanRecordState(beans.getPayState(), (TextView) holder.getView(R.id.tv_state));
                    // Only pay state "3" gets black date and money text. Every other state, for
                    // example "4" or null, gets the hint colour.
                    if ("3".equals(beans.getPayState())&&!"4".equals(beans.getPayState())) {
                        holder.setTextColorRes(R.id.tv_date, R.color.text_black);
                        holder.setTextColorRes(R.id.tv_money, R.color.text_black);
                    } else {
                        holder.setTextColorRes(R.id.tv_date, R.color.hint_text_color);
                        holder.setTextColorRes(R.id.tv_money, R.color.hint_text_color);
                    }
                }
            }));
        }

        return list;
    }

    /**
     * Replaced on every load. Null or empty means no orders, for both the list and the header.
     */
    private List<CircleTermExeOrdersBean> mExeOrdersBeans;

    /**
     * Maps the plan state to the two bottom bars. A state other than "0", "1" or "2" leaves both
     * bars as they were.
     */
    private void setBottomFunctionBarState(MyPlan myPlan) {
        if ("0".equals(myPlan.getTermplanstate())) {    // 0-正常
            mLlPlanNormal.setVisibility(View.VISIBLE);
            mLlPlanPause.setVisibility(View.GONE);
        } else if ("1".equals(myPlan.getTermplanstate())) {    // 1-暂停
            mLlPlanNormal.setVisibility(View.GONE);
            mLlPlanPause.setVisibility(View.VISIBLE);
        } else if ("2".equals(myPlan.getTermplanstate())) {    // 2-终止
            mLlPlanNormal.setVisibility(View.GONE);
            mLlPlanPause.setVisibility(View.GONE);
        }
    }

    @Override
    public String getFundPlanNo() {
        return mFundPlanNo;
    }

    @Override
    public void pausePlanSuccess(List<RelativeFundBean> fundsByPlanNo) {
        // A null or empty result shows nothing. Otherwise only the first related fund is passed to
        // the success dialog.
        if (ListUtil.isEmpty(fundsByPlanNo)) {
            return;
        }
        PauseFundPlanSuccessDialog.newInstance(fundsByPlanNo.get(0)).show(getChildFragmentManager());
    }

    @Override
    public String getFundCode() {
        // Returns an empty string until the first load supplies a plan.
        return mMyPlan != null ? mMyPlan.getProductcode() : "";
    }

    @Override
    public String getFundType() {
        // Falls back to "0", the same value convertData treats as the income trend chart.
        return mFundTypeBean != null ? mFundTypeBean.getFundType() : "0";
    }

    /**
     * Binds the invest summary row: the count of successful periods, the total invested, and
     * yesterday's earning with a "+" sign for growth.
     */
    private DataBinder<MyPlan> mInvestDataBinder = new DataBinder<MyPlan>() {
        @Override
        public void bindData(IViewHolder holder, MyPlan myPlan) {
            //"期数"
            holder.setText(R.id.tv_fund_plan_periods_num,
                    StringUtil.toNonNullString(mActivity, myPlan.getTotalSuccessnum()));
            //"投入"
            holder.setText(R.id.tv_fund_plan_invest_money,
                    StringUtil.format(mActivity, R.string.string_float_2, myPlan.getTotalbalance()));
            //"昨日收益"
            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_fund_plan_income), myPlan.getDailyearning(), "+", R.string.string_float_2);

            //首先设置yeilds等的颜色为黑色与浅灰色
            ViewUtil.setFundPlanHeadStateBlackGrayColors(myPlan, mActivity,
                    (TextView) holder.getView(R.id.tv_fund_plan_periods_num),
                    (TextView) holder.getView(R.id.tv_fund_plan_invest_money),
                    (TextView) holder.getView(R.id.tv_fund_plan_income));

            // Value colours are applied first, then title colours. ViewUtil chooses both sets from
            // the plan.
            ViewUtil.setFundPlanHeadStateDarkLightGrayColors(myPlan, mActivity,
                    (TextView) holder.getView(R.id.tv_fund_plan_periods_num_title),
                    (TextView) holder.getView(R.id.tv_fund_plan_invest_money_title),
                    (TextView) holder.getView(R.id.tv_fund_plan_income_title));
        }
    };

    /**
     * The header is a StateCell, so it binds only after convertData calls setStateSuccess with a
     * plan; the binder receives that plan as non-null.
     */
    private StateCell<MyPlan> mHeadCell = StateCell.convert(R.layout.cell_fund_plan_detail_head,
            new StateCellDataBinder<MyPlan>() {
                @Override
                public void bindData(StateCell<MyPlan> cell, RVViewHolder holder, @NonNull final MyPlan myPlan) {
                    // Builds a pay-way label from the pay type, account and bank name. It is then
                    // merged with the amount into one formatted line.
                    String bankWayTitle = ViewUtil.makePayWayTitle(mActivity,
                            myPlan.getPaytype(),
                            myPlan.getBankaccountAll(),
                            myPlan.getBankname(),
                            null);
                    final String moneyStr = StringUtil.format(mActivity, R.string.string_money_yuan_2, myPlan.getAppamount());

                    holder.setText(R.id.tv_plan_bank_money,
                            StringUtil.format(mActivity, R.string.format_fund_plan_bank_money, bankWayTitle, moneyStr));

                    holder.setText(R.id.tv_plan_circle,
                            myPlan.getTermplancircle());

                    holder.setText(R.id.tv_fund_name, myPlan.getProductname());
                    ViewUtil.setFundPlanFundNameState(myPlan, (TextView) holder.getView(R.id.tv_fund_name));

                    //首先设置yeilds等的颜色为黑色与浅灰色
                    ViewUtil.setFundPlanHeadStateBlackGrayColors(myPlan, mActivity,
                            (TextView) holder.getView(R.id.tv_plan_circle),
                            (TextView) holder.getView(R.id.tv_plan_bank_money),
                            (TextView) holder.getView(R.id.tv_fund_plan_total_asset),
                            (TextView) holder.getView(R.id.tv_fund_plan_yield_rate_value));
                    ViewUtil.setFundPlanHeadStateDarkLightGrayColors(myPlan, mActivity,
                            (TextView) holder.getView(R.id.tv_fund_plan_total_asset_title),
                            (TextView) holder.getView(R.id.tv_plan_yield_rate)
                    );

                    // With no orders, total asset and yield always show the invalid-data text,
                    // whatever the plan state.
                    if (ListUtil.isEmpty(mExeOrdersBeans)) {
                        holder.setText(R.id.tv_fund_plan_total_asset, getString(R.string.invalid_data));
                        holder.setText(R.id.tv_fund_plan_yield_rate_value, getString(R.string.invalid_data));
                    } else {
                        // Only a normal plan shows figures. A null asset falls back to the
                        // invalid-data text, and the rate is shown as a signed percentage.
                        if ("0".equals(myPlan.getTermplanstate())) {
                            //总资产
                            holder.setText(R.id.tv_fund_plan_total_asset,
                                    myPlan.getFundasset() != null
                                            ? StringUtil.format(mActivity, R.string.string_float_2, myPlan.getFundasset())
                                            : getString(R.string.invalid_data));
                            //收益率
                            ViewUtil.setFundGrowthText((TextView) holder.getView(R.id.tv_fund_plan_yield_rate_value), myPlan.getRate(),
                                    "+", R.string.string_percent_2);
                        } else if ("1".equals(myPlan.getTermplanstate())) {    //暂停
                            holder.setText(R.id.tv_fund_plan_total_asset, getString(R.string.invalid_data));
                            holder.setText(R.id.tv_fund_plan_yield_rate_value, getString(R.string.invalid_data));
                            holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                        } else if ("2".equals(myPlan.getTermplanstate())) {    //终止
                            holder.setText(R.id.tv_fund_plan_total_asset, getString(R.string.invalid_data));
                            holder.setText(R.id.tv_fund_plan_yield_rate_value, getString(R.string.invalid_data));
                            holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                        }
                    }

                    // Sets the icon on every bind, so a recycled header never keeps the icon from
                    // an earlier state. For example, state "1" makes it visible with the pause
                    // drawable, and state "0" hides it.
                    if ("0".equals(myPlan.getTermplanstate())) {    //正常
                        holder.setVisibility(R.id.iv_pause_stop_plan, View.GONE);
                    } else if ("1".equals(myPlan.getTermplanstate())) {    //暂停
                        holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                        holder.setImageResource(R.id.iv_pause_stop_plan, R.drawable.dt_icon_stop);
                    } else if ("2".equals(myPlan.getTermplanstate())) {    //终止
                        holder.setVisibility(R.id.iv_pause_stop_plan, View.VISIBLE);
                        holder.setImageResource(R.id.iv_pause_stop_plan, R.drawable.dt_icon_zhongzhi);
                    }

                    // Tapping the fund name opens the fund detail page for this plan's product
                    // code.
                    holder.setOnClickListener(R.id.tv_fund_name, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            navigateToFundDetail(myPlan.getProductcode(), false, false);
                        }
                    });

                    // The yield explanation link is shown only when the bonus-record flag equals
                    // "1". Tapping it opens a simple alert with the explanation text.
                    holder.setVisibility(R.id.tv_plan_yield_rate_explain, "1".equals(myPlan.getIfexistbonusRecord()) ? View.VISIBLE : View.GONE);
                    holder.setOnClickListener(R.id.tv_plan_yield_rate_explain, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showSimpleAlertDialog(getString(R.string.fund_plan_yield_rate), getString(R.string.fund_plan_yield_rate_explain), getString(R.string.i_know), R.color.brownGolden);
                        }
                    });
                }
            }, null);

    @OnClick({R.id.bt_change, R.id.bt_pause, R.id.bt_stop, R.id.bt_recover,
            R.id.bt_preset_recover_date, R.id.bt_shut_down})
    public void onViewClicked(View view) {
        // Each branch starts an action and also logs a statistics event. The event is logged even
        // when the action itself does nothing.
        int id = view.getId();
        if (id == R.id.bt_change) {
            //变更
            if (mMyPlan != null) {
                // The change screen opens only when a plan has been loaded; it receives the
                // product code and the plan number.
                startActivity(FundPlanSettingActivity.newIntent(mActivity, mMyPlan.getProductcode(), getFundPlanNo()));
            }
            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_update");
        } else if (id == R.id.bt_pause) {
            //暂停
            showPausePlanDialog();
            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_pause");
        } else if (id == R.id.bt_stop || id == R.id.bt_shut_down) {
            //中止、关闭
            showStopPlanDialog();
            // The stop and shut-down buttons both open the same stop dialog and log the same abort
            // event.
            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_abort");
        } else if (id == R.id.bt_recover) {
            //恢复
            getPresenter().recoverPlan();
            // Recover calls the presenter directly, without a confirmation dialog.
            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_recover");
        } else if (id == R.id.bt_preset_recover_date) {
            //设置恢复日期
            Intent intent = ChooseDateActivity.newIntent(mActivity, -1L);
            // The chosen date comes back through onActivityResult under
            // REQUEST_CODE_CHOOSE_RECOVER_DATE.
            startActivityForResult(intent, REQUEST_CODE_CHOOSE_RECOVER_DATE);
            ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_set_recover_time");
        }
    }

    @Override
    public void recoverPlanSuccess() {
        // Called by the presenter after a recovery succeeds. It shows a one-button notice.
        showSimpleAlertDialog(getString(R.string.your_fund_plan_has_been_recovered), getString(R.string.recover_fund_plan_dialog_content), getString(R.string.i_know), R.color.brownGolden);
    }

    private void showRecoverPlanDialog() {
        // Confirmation alert with no title. Positive dismisses the dialog and then asks the
        // presenter to recover the plan; negative only dismisses.
        showAlert(null,
                getResources().getString(R.string.recover_plan_explain),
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
        // The stop dialog is shown in the child fragment manager. Confirm dismisses it, starts the
        // abort through the presenter and logs the event; cancel only dismisses and logs.
        StopFundPlanDialog stopFundPlanDialog = StopFundPlanDialog.newInstance();
        stopFundPlanDialog.setDialogListener(new StopFundPlanDialog.DialogListener() {
            @Override
            public void onPositiveButtonClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                getPresenter().abortPlan();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_abort_dialog_confirm");
            }

            @Override
            public void onNegativeButtonClick(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_abort_dialog_calcel");
            }
        });
        stopFundPlanDialog.show(getChildFragmentManager());
    }

    private void showPausePlanDialog() {
        // Until the fund type is loaded, the pause button does nothing, because the dialog needs
        // the fund type.
        if (mFundTypeBean == null) {
            return;
        }
        // The pause dialog receives the fund type. On confirm, it is dismissed, the presenter
        // pauses the plan, and pausePlanSuccess is called later with the related funds.
        PauseFundPlanDialog pauseFundPlanDialog = PauseFundPlanDialog.newInstance(mFundTypeBean.getFundType());
        pauseFundPlanDialog.setDialogListener(new PauseFundPlanDialog.DialogListener() {
            @Override
            public void onPauseConfirm(PauseFundPlanDialog dialog) {
                dialog.dismiss();
                getPresenter().pausePlan();
                ApiFactory.getStatisticsApi().onEvent(mActivity, "fund_plan_manage_plan_detail_pause_dialog_confirm");
            }

            @Override
            public void onCancel() {

            }
        });
        pauseFundPlanDialog.show(getFragmentManager());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for the recovery date request is handled. A cancelled chooser sets no
        // time.
        if (requestCode == REQUEST_CODE_CHOOSE_RECOVER_DATE && resultCode == Activity.RESULT_OK) {
            long chooseDate = ChooseDateActivity.getChooseDate(data);
            // The chosen date, as a long from ChooseDateActivity, is handed to the presenter to
            // set the recovery time.
            getPresenter().setRecoverTime(chooseDate);
        }
    }
}

/*
 * Shows one of three holding charts (daily income, income trend and estimated net worth) under a
 * tab indicator, and passes each chart's data requests to an outside listener. onViewCreated
 * attaches the three chart objects to their views and installs request callbacks that call
 * OnRequestChartDataListener and log a statistics event. The listener's owner loads the data and
 * answers through setData or setError with the same tab key and period. The selected tab is read
 * from the indicator each time updateChartView runs, so exactly one chart is visible for a valid
 * position. The drag listener is copied into the charts only during onViewCreated, so
 * setChartDragListener has to be called before the view is created.
 */
package com.lormevio.fund.lib_dependence.gui.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.gui.adapter.TabAdapter;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.DailyIncomeChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.IncomeTrendChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.NetWorthEstimateChart;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.HashMap;

public class NetWorthFundHoldingChartCell extends BaseCell {
    public static final String TAB_DAILY_INCOME        = "daily_income";
    public static final String TAB_INCOME_INCREASE     = "income_increase";
    public static final String TAB_ESTIMATE_NET_WORTH = "estimate_net_worth";
    /**
     * The order must match the TabAdapter titles set in onViewCreated: indicator position 0 is
     * daily income, 1 is income trend and 2 is estimated net worth, and getCurrentTab maps
     * positions through this array.
     */
    private static final String[] TABS = new String[]{TAB_DAILY_INCOME, TAB_INCOME_INCREASE, TAB_ESTIMATE_NET_WORTH};
    /**
     * The charts are created with the cell, not per view holder; onViewCreated only attaches them
     * to the holder's views.
     */
    @NonNull
    private DailyIncomeChart      dailyIncomeChart      = new DailyIncomeChart();
    @NonNull
    private IncomeTrendChart      incomeTrendChart      = new IncomeTrendChart();
    @NonNull
    private NetWorthEstimateChart netWorthEstimateChart = new NetWorthEstimateChart();
    /**
     * Read only inside onViewCreated, so a value set later does not reach charts that are already
     * attached.
     */
    private ChartDragListener chartDragListener;
    /**
     * Read when a chart asks for data or is clicked, so it may be set or replaced at any time;
     * while it is null, requests still log their statistics event and do nothing else.
     */
    private OnRequestChartDataListener onRequestChartDataListener;

    public NetWorthFundHoldingChartCell() {
        super(R.layout.item_fund_holding_net_worth_chart);
    }

    @Override
    public void onViewCreated(final RVViewHolder viewHolder) {
        super.onViewCreated(viewHolder);
        final Context context = viewHolder.getView().getContext();
        Indicator view = viewHolder.getView(R.id.m_indicator_view);
        view.setAdapter(new TabAdapter(R.string.everyday_income, R.string.income_trend, R.string.estimate_net_worth));
        view.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
        // Any selection change reruns updateChartView, which shows the chart for the new position
        // and hides the other two.
        view.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int prePosition) {
                updateChartView(viewHolder);
            }
        });

        dailyIncomeChart.attachToView(viewHolder.getView(R.id.view_daily_income_line));
        dailyIncomeChart.setChartDragListener(chartDragListener);
        // The daily-income chart has no period, so null is passed as the period and setData
        // ignores it for this tab.
        dailyIncomeChart.setOnRequestDataListener(new OnRequestDataListener<StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(@NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onRequestChartDataListener != null) {
                    onRequestChartDataListener.onRequestChartData(TAB_DAILY_INCOME, null);
                }
                // Logged on every request, whether or not a listener is set.
                ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_daily_income_chart");
            }
        });

        incomeTrendChart.attachToView(viewHolder.getView(R.id.view_income_line));
        incomeTrendChart.setChartDragListener(chartDragListener);
        incomeTrendChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String period, @NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onRequestChartDataListener != null) {
                    // The chart's current period is reported here; setData and setError hand the
                    // period back to incomeTrendChart, so the loader must return the same value it
                    // receives.
                    onRequestChartDataListener.onRequestChartData(TAB_INCOME_INCREASE, incomeTrendChart.getCurrentPeriod());
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("period", incomeTrendChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_income_trend_chart", map);
            }
        });

        netWorthEstimateChart.attachToView(viewHolder.getView(R.id.view_net_worth_estimate_line));
        // A click reported by the estimate chart only reaches the listener and is dropped while
        // the listener is null.
        netWorthEstimateChart.setOnEstimateNetWorthClickListener(new NetWorthEstimateChart.OnEstimateNetWorthClickListener() {
            @Override
            public void onClick(View v) {
                if (onRequestChartDataListener != null) {
                    onRequestChartDataListener.showEstimateNetWorthExplainDialog();
                }
            }
        });
        netWorthEstimateChart.setChartDragListener(chartDragListener);
        netWorthEstimateChart.setOnRequestDataListener(new OnRequestDataListener<StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(@NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onRequestChartDataListener != null) {
                    onRequestChartDataListener.onRequestChartData(TAB_ESTIMATE_NET_WORTH, null);
                }
                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_chart_estimate_net_worth");
            }
        });
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        // Every bind reapplies visibility from the indicator's current item; no chart data is
        // bound here.
        updateChartView(holder);
    }

    @Nullable
    private String getCurrentTab(IViewHolder viewHolder) {
        Indicator indicatorView = viewHolder.getView(R.id.m_indicator_view);
        int currentItem = indicatorView.getCurrentItem();
        if (currentItem >= 0 && currentItem < TABS.length) {
            return TABS[currentItem];
        }
        return null;
    }

    /**
     * A known tab shows its own chart and hides the other two; a null tab hides all three.
     */
    private void updateChartView(IViewHolder viewHolder) {
        String currentTab = getCurrentTab(viewHolder);
        if (TAB_DAILY_INCOME.equals(currentTab)) {
            incomeTrendChart.hide();
            dailyIncomeChart.show();
            netWorthEstimateChart.hide();
        } else if (TAB_INCOME_INCREASE.equals(currentTab)) {
            incomeTrendChart.show();
            dailyIncomeChart.hide();
            netWorthEstimateChart.hide();
        } else if (TAB_ESTIMATE_NET_WORTH.equals(currentTab)) {
            incomeTrendChart.hide();
            dailyIncomeChart.hide();
            netWorthEstimateChart.show();
        } else {
            incomeTrendChart.hide();
            dailyIncomeChart.hide();
            netWorthEstimateChart.hide();
        }
    }

    /**
     * The income-trend chart takes a period key in its state setters, so it is cleared with
     * resetAll; the other two hold a single state and use reset.
     */
    public void reset() {
        incomeTrendChart.resetAll();
        dailyIncomeChart.reset();
        netWorthEstimateChart.reset();
    }

    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }

    public void setOnRequestChartDataListener(OnRequestChartDataListener onRequestChartDataListener) {
        this.onRequestChartDataListener = onRequestChartDataListener;
    }

    /**
     * Routes a loaded result by tab key. The period is used only for the income-trend tab, and an
     * unknown tab is ignored.
     */
    public void setData(String tab, String period, FundDetailChartBean fundDetailChartBean) {
        if (TAB_INCOME_INCREASE.equals(tab)) {
            incomeTrendChart.setStateSuccess(period, fundDetailChartBean);
        } else if (TAB_DAILY_INCOME.equals(tab)) {
            dailyIncomeChart.setStateSuccess(fundDetailChartBean);
        } else if (TAB_ESTIMATE_NET_WORTH.equals(tab)) {
            netWorthEstimateChart.setStateSuccess(fundDetailChartBean);
        }
    }

    /**
     * Same routing as setData, applied to a failed load.
     */
    public void setError(String tab, String period) {
        if (TAB_INCOME_INCREASE.equals(tab)) {
            incomeTrendChart.setStateError(period);
        } else if (TAB_DAILY_INCOME.equals(tab)) {
            dailyIncomeChart.setStateError();
        } else if (TAB_ESTIMATE_NET_WORTH.equals(tab)) {
            netWorthEstimateChart.setStateError();
        }
    }

    /**
     * The owner loads data for the given tab and period, where the period is null except for the
     * income-trend tab, and answers with setData or setError.
     */
    public interface OnRequestChartDataListener {
        void onRequestChartData(String tab, String period);

        void showEstimateNetWorthExplainDialog();
    }
}

/*
 * Shows a two-tab income chart cell for a held fund, switching between a daily-income chart and a
 * seven-day annualized chart. onViewCreated wires the tab indicator and both charts. onBindData
 * and every tab selection call updateChartView, which reads the indicator's current index and
 * shows only the matching chart. A chart asks for data through its request listener, which
 * forwards a tab key (plus a period for the seven-day chart) to OnRequestChartDataListener and
 * logs a statistics event; the host answers through setData or setError with the same tab key.
 * setChartDragListener must be called before onViewCreated, because the listener is copied into
 * the charts only there.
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
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.SevenDayYearIncomeChart;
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

public class YearIncomeFundHoldingChartCell extends BaseCell {

    public static final String TAB_DAILY_INCOME = "daily_income";
    public static final String TAB_SEVEN_DAY_YEAR_INCOME = "seven_day_year_income";

    /**
     * Index i of this array is the tab at indicator position i, so its order must match the title
     * order given to TabAdapter in onViewCreated: 0 is daily income, 1 is seven-day income.
     */
    private static final String[] TABS = {
            TAB_DAILY_INCOME, TAB_SEVEN_DAY_YEAR_INCOME
    };
    /**
     * The two charts are created with the cell rather than per view, so these fields are never
     * null when setData, setError or reset reach them.
     */
    @NonNull
    private DailyIncomeChart dailyIncomeChart = new DailyIncomeChart();

    @NonNull
    private SevenDayYearIncomeChart sevenDayYearIncomeChart = new SevenDayYearIncomeChart();

    private ChartDragListener chartDragListener;

    /**
     * Held state for the daily chart, applied once in onViewCreated and then cleared.
     */
    private boolean hasPendingError;
    private FundDetailChartBean pendingData;

    private OnRequestChartDataListener onRequestChartDataListener;

    public YearIncomeFundHoldingChartCell() {
        super(R.layout.item_fund_holding_year_income_chart);
    }

    @Override
    public void onViewCreated(final RVViewHolder viewHolder) {
        super.onViewCreated(viewHolder);
        final Context context = viewHolder.getView().getContext();
        Indicator indicator = (Indicator) viewHolder.getView(R.id.m_indicator_view);
        // Titles are given in the same order as TABS, so an indicator position maps straight to a
        // tab key.
        indicator.setAdapter(new TabAdapter(R.string.everyday_income, R.string.seven_day_year_income));
        indicator.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                updateChartView(viewHolder);
            }
        });

        dailyIncomeChart.attachToView(viewHolder.getView(R.id.view_daily_income_line));
        // Reads the field at this moment; a drag listener set after this call does not reach the
        // chart.
        dailyIncomeChart.setChartDragListener(chartDragListener);
        dailyIncomeChart.setOnRequestDataListener(new OnRequestDataListener<StateInterface<FundDetailChartBean>>() {

            @Override
            public void onRequestData(StateInterface<FundDetailChartBean> data) {
                // The daily chart has no period choice, so its request always carries a null
                // period.
                if (onRequestChartDataListener != null) {
                    onRequestChartDataListener.onRequestChartData(TAB_DAILY_INCOME, null);
                }

                //统计
                ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_daily_income_chart");
            }
        });
        // Each held value is cleared after it is applied, so a later onViewCreated does not apply
        // it a second time; the error is applied before the data.
        if (hasPendingError) {
            dailyIncomeChart.setStateError();
            hasPendingError = false;
        }
        if (null != pendingData) {
            dailyIncomeChart.setStateSuccess(pendingData);
            pendingData = null;
        }

        sevenDayYearIncomeChart.attachToView(viewHolder.getView(R.id.view_seven_day_year_income_line));
        sevenDayYearIncomeChart.setChartDragListener(chartDragListener);
        // Only the seven-day chart hides its history-income entry in this cell, though its click
        // listener below is still wired.
        sevenDayYearIncomeChart.setHideHistoryIncome(true);
        sevenDayYearIncomeChart.setOnGroupRequestDataListener(new
                                                                      OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {

                                                                          @Override
                                                                          public void onRequestData(String s, StateInterface<FundDetailChartBean> fundDetailChartBeanStateInterface) {
                                                                              if (onRequestChartDataListener != null) {
                                                                                  // Sends the chart's own current period rather than
                                                                                  // the listener's first argument, and the same value
                                                                                  // is logged below.
                                                                                  onRequestChartDataListener.onRequestChartData(TAB_SEVEN_DAY_YEAR_INCOME, sevenDayYearIncomeChart.getCurrentPeriod());
                                                                              }

                                                                              //统计
                                                                              HashMap<String, String> params = new HashMap<>();
                                                                              params.put("period", sevenDayYearIncomeChart.getCurrentPeriod());
                                                                              ApiFactory.getStatisticsApi().onEvent(context, "hold_fund_seven_day_year_income_chart", params);
                                                                          }
                                                                      });
        sevenDayYearIncomeChart.setOnHistoryIncomeClickListener(new SevenDayYearIncomeChart.OnHistoryIncomeClickListener() {
            @Override
            public void onClick(View view) {
                if (onRequestChartDataListener != null) {
                    onRequestChartDataListener.openHistoryIncomeActivity();
                }
            }
        });

    }

    @Override
    public void onBindData(RVViewHolder holder) {
        updateChartView(holder);
    }

    /**
     * Shows one chart and hides the other by the selected tab; an unknown tab, such as null from
     * getCurrentTab, hides both.
     */
    private void updateChartView(IViewHolder iViewHolder) {
        String selectedTab = getCurrentTab(iViewHolder);

        if (TAB_DAILY_INCOME.equals(selectedTab)) {
            sevenDayYearIncomeChart.hide();
            dailyIncomeChart.show();
        } else if (TAB_SEVEN_DAY_YEAR_INCOME.equals(selectedTab)) {
            sevenDayYearIncomeChart.show();
            dailyIncomeChart.hide();
        } else {
            sevenDayYearIncomeChart.hide();
            dailyIncomeChart.hide();
        }
    }

    @Nullable
    private String getCurrentTab(IViewHolder iViewHolder) {
        // Returns null when the indicator index is out of range, e.g. -1 or 2; otherwise index 0
        // gives TAB_DAILY_INCOME and 1 gives TAB_SEVEN_DAY_YEAR_INCOME.
        Indicator indicator = (Indicator) iViewHolder.getView(R.id.m_indicator_view);
        int selectedIndex = indicator.getCurrentItem();

        if (selectedIndex < 0 || selectedIndex >= TABS.length) {
            return null;
        }

        return TABS[selectedIndex];
    }

    /**
     * The daily chart is cleared through reset and the seven-day chart through resetAll.
     */
    public void reset() {
        dailyIncomeChart.reset();
        sevenDayYearIncomeChart.resetAll();
    }

    public void setChartDragListener(ChartDragListener listener) {
        chartDragListener = listener;
    }

    public void setOnRequestChartDataListener(OnRequestChartDataListener listener) {
        onRequestChartDataListener = listener;
    }

    /**
     * Routes a loaded result by tab key: the seven-day chart keeps it under the given period, the
     * daily chart ignores the period, and an unknown tab is dropped without effect.
     */
    public void setData(String tab, String period, FundDetailChartBean data) {
        if (TAB_SEVEN_DAY_YEAR_INCOME.equals(tab)) {
            sevenDayYearIncomeChart.setStateSuccess(period, data);
        } else if (TAB_DAILY_INCOME.equals(tab)) {
            dailyIncomeChart.setStateSuccess(data);
        }
    }

    /**
     * Same routing as setData, marking the matching chart as failed; any other tab key is ignored.
     */
    public void setError(String tab, String period) {
        if (TAB_SEVEN_DAY_YEAR_INCOME.equals(tab)) {
            sevenDayYearIncomeChart.setStateError(period);
        } else if (TAB_DAILY_INCOME.equals(tab)) {
            dailyIncomeChart.setStateError();
        }
    }

    /**
     * Implemented by the host: onRequestChartData receives one of the TAB_ constants and a period
     * that is null for the daily tab, and openHistoryIncomeActivity is called when the seven-day
     * chart's history entry is clicked.
     */
    public interface OnRequestChartDataListener {
        void onRequestChartData(String tab, String period);

        void openHistoryIncomeActivity();
    }

}

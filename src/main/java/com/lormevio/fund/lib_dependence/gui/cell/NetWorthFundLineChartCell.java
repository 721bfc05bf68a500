/*
 * Shows four fund-detail charts (income trend, net-worth trend, daily increase and estimated net
 * worth) behind a fixed tab indicator, keyed by tab string in tabCharts. onViewCreated builds a
 * new chart for each tab, attaches it to its view, and wires its request callback to
 * OnDataRequestListener plus a statistics event. The owner answers through setData or setError
 * using the same tab key and period. The selected position is kept in mTabPosition, which
 * onBindData pushes back into the indicator before updateChartView shows the matching chart and
 * hides the rest. Drag and estimate-visibility listeners are copied into the charts during
 * onViewCreated, so their setters must run first; until then tabCharts is empty.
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
import com.lormevio.fund.lib_dependence.gui.cell.chart.ChartInterface;
import com.lormevio.fund.lib_dependence.gui.cell.chart.OnVisibilityChangeListener;
import com.lormevio.fund.lib_dependence.gui.cell.chart.PeriodChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.StateChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.DailyIncreaseChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.FundDetailChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.FundDetailPeriodChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.IncomeTrendChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.NetWorthEstimateChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.NetWorthTrendChart;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.HashMap;
import java.util.Map;

public class NetWorthFundLineChartCell extends BaseCell {
    public static final  String   TAB_KEY_INCOME              = "income";
    public static final  String   TAB_KEY_NET_WORTH           = "net_worth";
    public static final  String   TAB_KEY_DAILY_INCREASE      = "daily_increase";
    public static final  String   TAB_KEY_ESTIMATE_NET_WORTH = "estimate_net_worth";
    /**
     * Array indices are tab positions and must line up with titleResIds: 0 is income, 1 is net
     * worth, 2 is daily increase and 3 is estimated net worth.
     */
    private static final String[] TABS                        = new String[]{
            TAB_KEY_INCOME, TAB_KEY_NET_WORTH, TAB_KEY_DAILY_INCREASE, TAB_KEY_ESTIMATE_NET_WORTH};
    private final        int[]    titleResIds                 = new int[]{
            R.string.income_trend, R.string.net_worth_trend,
            R.string.daily_increase, R.string.estimate_net_worth};
    /**
     * Empty until onViewCreated fills it. A later onViewCreated replaces each entry with a new
     * chart, because put overwrites the value for the same key.
     */
    @NonNull
    private              Map<String, ChartInterface>   tabCharts = new HashMap<>();
    /**
     * Read at request or click time, so it can be set at any point; while it is null, requests
     * still log their statistics event.
     */
    private              OnDataRequestListener         onDataRequestListener;
    /**
     * This field and the one below are handed to the charts only inside onViewCreated, so changing
     * them afterwards does not reach charts that already exist.
     */
    private              ChartDragListener             chartDragListener;
    private              OnVisibilityChangeListener    estimateChartVisibilityChangeListener;
    /**
     * Kept in the cell rather than the view, so the selected tab is restored on each bind;
     * setCurrentTab also writes it.
     */
    private int mTabPosition = 0;

    public NetWorthFundLineChartCell() {
        super(R.layout.cell_fund_detail_net_worth_line_chart);
    }

    @Override
    public void onViewCreated(final RVViewHolder holder) {
        super.onViewCreated(holder);
        final Context context = holder.getView().getContext();
        FixedIndicatorView indicatorView = holder.getView(R.id.m_indicator_view);
        indicatorView.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int prePosition) {
                // The position is stored before redrawing, because updateChartView reads
                // mTabPosition.
                mTabPosition = select;
                updateChartView();
            }
        });

        final IncomeTrendChart incomeTrendChart = new IncomeTrendChart();
        incomeTrendChart.attachToView(holder.getView(R.id.view_income_line));
        incomeTrendChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String period, @NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onDataRequestListener != null) {
                    // The chart's current period is reported here; setData and setError pass it
                    // back to this chart's period-keyed setters.
                    onDataRequestListener.onRequestData(TAB_KEY_INCOME, incomeTrendChart.getCurrentPeriod());
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("period", incomeTrendChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_chart_tab_income", map);
            }
        });
        // Uses whatever chartDragListener holds at this moment, which may still be null.
        incomeTrendChart.setChartDragListener(chartDragListener);
        tabCharts.put(TAB_KEY_INCOME, incomeTrendChart);

        final NetWorthTrendChart netWorthTrendChart = new NetWorthTrendChart();
        netWorthTrendChart.attachToView(holder.getView(R.id.view_net_worth_line));
        netWorthTrendChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String period, @NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.onRequestData(TAB_KEY_NET_WORTH, netWorthTrendChart.getCurrentPeriod());
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("period", netWorthTrendChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_chart_tab_net_worth", map);
            }
        });
        netWorthTrendChart.setChartDragListener(chartDragListener);
        // A history click on the net-worth chart is forwarded to openHistoryNetWorthActivity and
        // ignored while no listener is set.
        netWorthTrendChart.setOnHistoryNetWorthClickListener(new NetWorthTrendChart.OnHistoryNetWorthClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.openHistoryNetWorthActivity();
                }
            }
        });
        tabCharts.put(TAB_KEY_NET_WORTH, netWorthTrendChart);

        final DailyIncreaseChart dailyIncreaseChart = new DailyIncreaseChart();
        dailyIncreaseChart.attachToView(holder.getView(R.id.view_daily_increase_line));
        dailyIncreaseChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String period, @NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.onRequestData(TAB_KEY_DAILY_INCREASE, dailyIncreaseChart.getCurrentPeriod());
                }
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("period", dailyIncreaseChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_chart_tab_daily_increase", map);
            }
        });
        dailyIncreaseChart.setChartDragListener(chartDragListener);
        tabCharts.put(TAB_KEY_DAILY_INCREASE, dailyIncreaseChart);

        final NetWorthEstimateChart estimateNetWorthChart = new NetWorthEstimateChart();
        estimateNetWorthChart.attachToView(holder.getView(R.id.view_net_worth_estimate_line));
        estimateNetWorthChart.setOnEstimateNetWorthClickListener(new NetWorthEstimateChart.OnEstimateNetWorthClickListener() {
            @Override
            public void onClick(View v) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.showEstimateNetWorthExplainDialog();
                }
            }
        });
        // Only the estimate chart gets a visibility listener, and it is taken from the field at
        // this moment.
        estimateNetWorthChart.setOnVisibilityChangeListener(estimateChartVisibilityChangeListener);
        estimateNetWorthChart.setChartDragListener(chartDragListener);
        estimateNetWorthChart.setOnRequestDataListener(new OnRequestDataListener<StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(@NonNull StateInterface<FundDetailChartBean> stateInterface) {
                if (onDataRequestListener != null) {
                    // The estimate chart has no period, so null is sent, and setData ignores the
                    // period for this kind of chart.
                    onDataRequestListener.onRequestData(TAB_KEY_ESTIMATE_NET_WORTH, null);
                }
                ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_net_worth_chart_estimate_net_worth");
            }
        });
        tabCharts.put(TAB_KEY_ESTIMATE_NET_WORTH, estimateNetWorthChart);
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        FixedIndicatorView indicatorView = holder.getView(R.id.m_indicator_view);
        // The adapter is rebuilt on every bind, then the stored position is reapplied so the
        // indicator matches mTabPosition. updateChartView is called directly rather than relying
        // on a selection callback.
        indicatorView.setAdapter(new TabAdapter(titleResIds));
        indicatorView.setCurrentItem(mTabPosition, false);
        updateChartView();
    }

    /**
     * Each entry's key is compared with the current tab, so exactly one chart is shown once the
     * map is filled; before onViewCreated the loop has nothing to visit.
     */
    private void updateChartView() {
        for (Map.Entry<String, ChartInterface> entry : tabCharts.entrySet()) {
            ChartInterface chart = entry.getValue();
            String key = entry.getKey();
            if (getCurrentTab().equals(key)) {
                chart.show();
            } else {
                chart.hide();
            }
        }
    }

    /**
     * PeriodChart is tested first, so a chart that is both kinds gets resetAll; a chart of neither
     * kind is left as it is.
     */
    public void reset() {
        for (Map.Entry<String, ChartInterface> entry : tabCharts.entrySet()) {
            ChartInterface chart = entry.getValue();
            if (chart instanceof PeriodChart) {
                ((PeriodChart) chart).resetAll();
            } else if (chart instanceof StateChart) {
                ((StateChart) chart).reset();
            }
        }
    }

    /**
     * Only records the position, and the view changes on the next bind. For example,
     * setCurrentTab("daily_increase") sets 2, and the next onBindData selects item 2 and shows the
     * daily-increase chart. An unknown tab leaves mTabPosition unchanged.
     */
    public void setCurrentTab(String currentTab) {
        for (int i = 0, size = TABS.length; i < size; i++) {
            if (TABS[i].equals(currentTab)) {
                mTabPosition = i;
                break;
            }
        }
    }

    public void setOnDataRequestListener(OnDataRequestListener onDataRequestListener) {
        this.onDataRequestListener = onDataRequestListener;
    }

    /**
     * A missing chart gives null, which fails both instanceof checks, so the result is dropped.
     * The period form is tried first, and the period is ignored for single-state charts.
     */
    public void setData(String tab, String period, FundDetailChartBean fundDetailChartBean) {
        ChartInterface chart = tabCharts.get(tab);
        if (chart instanceof FundDetailPeriodChart) {
            ((FundDetailPeriodChart) chart).setStateSuccess(period, fundDetailChartBean);
        } else if (chart instanceof FundDetailChart) {
            ((FundDetailChart) chart).setStateSuccess(fundDetailChartBean);
        }
    }

    /**
     * Same dispatch as setData, applied to a failed load.
     */
    public void setError(String tab, String period) {
        ChartInterface chart = tabCharts.get(tab);
        if (chart instanceof FundDetailPeriodChart) {
            ((FundDetailPeriodChart) chart).setStateError(period);
        } else if (chart instanceof FundDetailChart) {
            ((FundDetailChart) chart).setStateError();
        }
    }

    @NonNull
    private String getCurrentTab() {
        return TABS[mTabPosition];
    }

    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }

    @Nullable
    public ChartInterface getChartAtTab(String tab) {
        return tabCharts.get(tab);
    }

    public void setEstimateChartVisibilityChangeListener(OnVisibilityChangeListener estimateChartVisibilityChangeListener) {
        this.estimateChartVisibilityChangeListener = estimateChartVisibilityChangeListener;
    }

    /**
     * onRequestData receives a tab key and a period that is null for the estimate tab; the other
     * two methods answer clicks on the estimate chart and the net-worth chart.
     */
    public interface OnDataRequestListener {
        void onRequestData(String tab, String period);

        void showEstimateNetWorthExplainDialog();

        void openHistoryNetWorthActivity();
    }
}

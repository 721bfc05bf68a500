/*
 * Shows a fund-detail cell with two period charts, seven-day year income and ten-thousand income,
 * switched by a fixed tab indicator. onViewCreated builds both charts and stores them in tabCharts
 * under their tab keys. Their data requests and history clicks go to an OnDataRequestListener, and
 * each request logs a statistics event with its period. onBindData restores the remembered tab
 * position and shows the matching chart. The owner returns results through setData and setError
 * using the same keys, which works only after onViewCreated has filled the map.
 */
package com.lormevio.fund.trade.gui.cell;

import android.content.Context;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.gui.adapter.TabAdapter;
import com.lormevio.fund.trade.gui.cell.chart.PeriodChart;
import com.lormevio.fund.trade.gui.cell.chart.impl.FundDetailPeriodChart;
import com.lormevio.fund.trade.gui.cell.chart.impl.SevenDayYearIncomeChart;
import com.lormevio.fund.trade.gui.cell.chart.impl.TenThousandIncomeChart;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;
import com.lormevio.fund.trade.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragListener;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.HashMap;
import java.util.Map;

/**
 * 基金详情-年化收益走势折线图
 */
public class YearIncomeFundLineCharCell extends BaseCell {
    public static final String TAB_KEY_TEN_THOUSAND_INCOME = "ten_thousand_income";
    public static final String TAB_KEY_SEVEN_DAY_YEAR_INCOME = "seven_day_year_income";

    /**
     * The order matches titleResIds, so indicator position 0 is the seven-day chart and position 1
     * is the ten-thousand chart.
     */
    private static final String[] TABS = new String[]{
            TAB_KEY_SEVEN_DAY_YEAR_INCOME,
            TAB_KEY_TEN_THOUSAND_INCOME
    };

    private final int[] titleResIds=new int[]{
            R.string.seven_day_year_income,
            R.string.ten_thousand_income_label};

    /**
     * Kept on the cell, not the view, so the chosen tab survives rebinding. getCurrentTab indexes
     * TABS with it, so it must stay at 0 or 1.
     */
    private int mTabPosition = 0;

    /**
     * Filled in onViewCreated. put replaces an entry with the same key, so a re-created view
     * leaves just the two newest charts.
     */
    private Map<String, FundDetailPeriodChart> tabCharts = new HashMap<>();

    private OnDataRequestListener onDataRequestListener;

    private ChartDragListener chartDragListener;

    public YearIncomeFundLineCharCell() {
        super(R.layout.cell_fund_detail_year_income_line_chart);
    }

    @Override
    public void onViewCreated(RVViewHolder viewHolder) {
        super.onViewCreated(viewHolder);
        final Context context = viewHolder.getView().getContext();
        FixedIndicatorView indicatorView = (FixedIndicatorView) viewHolder.getView(R.id.m_indicator_view);
        indicatorView.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // 切换标签，更新图表
                mTabPosition = select;
                // Runs after mTabPosition is stored, because it reads the tab through
                // getCurrentTab.
                updateChartView();
            }
        });

        // A new chart is made each time the view is created, and the callbacks below capture this
        // local instance, so they report the period of the chart bound to this view.
        SevenDayYearIncomeChart sevenDayYearIncomeChart = new SevenDayYearIncomeChart();
        sevenDayYearIncomeChart.attachToView(viewHolder.getView(R.id.view_seven_day_year_income_line));
        // The field is read now; a listener set later does not reach this chart.
        sevenDayYearIncomeChart.setChartDragListener(chartDragListener);
        sevenDayYearIncomeChart.setOnHistoryIncomeClickListener(new SevenDayYearIncomeChart.OnHistoryIncomeClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.openHistoryIncomeActivity();
                }
            }
        });
        sevenDayYearIncomeChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String group, StateInterface<FundDetailChartBean> data) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.onRequestData(TAB_KEY_SEVEN_DAY_YEAR_INCOME,
                            sevenDayYearIncomeChart.getCurrentPeriod());
                }
                HashMap<String, String> attrs = new HashMap<>();
                attrs.put("period", sevenDayYearIncomeChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context,
                        "fund_detial_currency_chart_tab_seven_day_year_income", attrs);
            }
        });
        // Registered under the key that setData and setError use to find it.
        tabCharts.put(TAB_KEY_SEVEN_DAY_YEAR_INCOME, sevenDayYearIncomeChart);

        TenThousandIncomeChart tenThousandIncomeChart = new TenThousandIncomeChart();
        tenThousandIncomeChart.attachToView(viewHolder.getView(R.id.view_ten_thousand_year_income_line));
        tenThousandIncomeChart.setChartDragListener(chartDragListener);
        tenThousandIncomeChart.setOnHistoryIncomeClickListener(new TenThousandIncomeChart.OnHistoryIncomeClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.openHistoryIncomeActivity();
                }
            }
        });
        tenThousandIncomeChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String group, StateInterface<FundDetailChartBean> data) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.onRequestData(TAB_KEY_TEN_THOUSAND_INCOME,
                            tenThousandIncomeChart.getCurrentPeriod());
                }
                HashMap<String, String> attrs = new HashMap<>();
                attrs.put("period", tenThousandIncomeChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context,
                        "fund_detial_currency_chart_tab_ten_thousand_income", attrs);
            }
        });
        tabCharts.put(TAB_KEY_TEN_THOUSAND_INCOME, tenThousandIncomeChart);
    }

    @Override
    public void onBindData(RVViewHolder viewHolder) {
        FixedIndicatorView indicatorView = (FixedIndicatorView) viewHolder.getView(R.id.m_indicator_view);
        // The adapter is set on every bind before setCurrentItem, so the restored position refers
        // to the two titles in titleResIds.
        indicatorView.setAdapter(new TabAdapter(titleResIds));
        indicatorView.setCurrentItem(mTabPosition,false);
        updateChartView();
    }

    private void updateChartView() {
        // Shows the chart whose key equals the current tab and hides every other entry. With
        // mTabPosition 1, the ten-thousand chart shows and the seven-day chart hides.
        for (Map.Entry<String, FundDetailPeriodChart> entry : tabCharts.entrySet()) {
            String key = entry.getKey();
            PeriodChart chart = entry.getValue();
            if (key.equals(getCurrentTab())) {
                chart.show();
            } else {
                chart.hide();
            }
        }
    }

    public void reset() {
        for (Map.Entry<String, FundDetailPeriodChart> entry : tabCharts.entrySet()) {
            entry.getValue().resetAll();
        }
    }

    public void setOnDataRequestListener(OnDataRequestListener onDataRequestListener) {
        this.onDataRequestListener = onDataRequestListener;
    }

    public void setData(String chartType, String period, FundDetailChartBean data) {
        // chartType must be a key in tabCharts. For any other value, or before onViewCreated, get
        // returns null and this call throws NullPointerException; setError below has the same
        // rule.
        tabCharts.get(chartType).setStateSuccess(period, data);
    }

    public void setError(String chartType, String period) {
        tabCharts.get(chartType).setStateError(period);
    }

    private String getCurrentTab() {
        return TABS[mTabPosition];
    }

    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }

    public interface OnDataRequestListener {
        /**
         * category carries the requesting chart's current period.
         */
        void onRequestData(String chartType, String category);

        void openHistoryIncomeActivity();
    }
}

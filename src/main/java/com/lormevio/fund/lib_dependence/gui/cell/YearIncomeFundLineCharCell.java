/*
 * Shows a fund's seven-day annualized and per-ten-thousand income line charts behind a two-tab
 * indicator, drawing only data the host supplies. onViewCreated builds both charts, attaches them
 * to their views and registers them in tabCharts by tab key. Selecting a tab updates mTabPosition,
 * and updateChartView then shows the chart whose key matches and hides the other. When a chart
 * needs data it reports its tab key and current period to OnDataRequestListener and logs a
 * statistics event; the host answers through setData or setError with the same key. onViewCreated
 * must run before setData, setError or reset reach any chart, and setChartDragListener must be
 * called before onViewCreated.
 */
package com.lormevio.fund.lib_dependence.gui.cell;

import android.content.Context;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.app.ApiFactory;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.gui.adapter.TabAdapter;
import com.lormevio.fund.lib_dependence.gui.cell.chart.PeriodChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.FundDetailPeriodChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.SevenDayYearIncomeChart;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.TenThousandIncomeChart;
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

/**
 * 只涉及UI展示
 * 数据由外部传递进来
 */
public class YearIncomeFundLineCharCell extends BaseCell {

    /**
     * These keys index both TABS and tabCharts, and callers pass them back to setData and
     * setError.
     */
    public static final String TAB_KEY_SEVEN_DAY_YEAR_INCOME = "seven_day_year_income";
    public static final String TAB_KEY_TEN_THOUSAND_INCOME = "ten_thousand_income";
    /**
     * Order matches titleResIds, so position 0 is the seven-day tab and 1 the ten-thousand tab.
     */
    private static final String[] TABS = {
            TAB_KEY_SEVEN_DAY_YEAR_INCOME, TAB_KEY_TEN_THOUSAND_INCOME,
    };

    private OnDataRequestListener onDataRequestListener;

    /**
     * Filled only in onViewCreated, with one chart per tab key; empty until then.
     */
    private Map<String, FundDetailPeriodChart> tabCharts = new HashMap<>();

    private ChartDragListener chartDragListener;

    private final int[] titleResIds = {
            R.string.seven_day_year_income,
            R.string.ten_thousand_income_label,
    };

    /**
     * Selected tab position kept on the cell so the choice survives rebinding; it indexes TABS
     * directly and starts at 0, the seven-day tab.
     */
    private int mTabPosition = 0;

    public YearIncomeFundLineCharCell() {
        super(R.layout.cell_fund_detail_year_income_line_chart);
    }

    @Override
    public void onViewCreated(final RVViewHolder viewHolder) {
        super.onViewCreated(viewHolder);
        final Context context = viewHolder.getView().getContext();
        FixedIndicatorView indicator = (FixedIndicatorView) viewHolder.getView(R.id.m_indicator_view);
        indicator.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
        indicator.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // Store the position first, since updateChartView reads it through getCurrentTab.
                mTabPosition = select;
                updateChartView();
            }
        });

        // A new chart is built on each onViewCreated, and put replaces any earlier chart under the
        // same key, so tabCharts holds the most recently created pair.
        final SevenDayYearIncomeChart sevenDayYearIncomeChart = new SevenDayYearIncomeChart();
        sevenDayYearIncomeChart.attachToView(viewHolder.getView(R.id.view_seven_day_year_income_line));
        // Uses the drag listener held now; setting one later does not reach this chart.
        sevenDayYearIncomeChart.setChartDragListener(chartDragListener);
        sevenDayYearIncomeChart.setOnHistoryIncomeClickListener(new SevenDayYearIncomeChart.OnHistoryIncomeClickListener() {
            @Override
            public void onClick(View view) {
                if (onDataRequestListener != null) {
                    onDataRequestListener.openHistoryIncomeActivity();
                }
            }
        });
        sevenDayYearIncomeChart.setOnGroupRequestDataListener(new
                                                                      OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {

                                                                          @Override
                                                                          public void onRequestData(String s, StateInterface<FundDetailChartBean> fundDetailChartBeanStateInterface) {
                                                                              if (onDataRequestListener != null) {
                                                                                  // Reports the chart's own current period, not the
                                                                                  // listener's first argument; the same value is
                                                                                  // logged below.
                                                                                  onDataRequestListener.onRequestData(TAB_KEY_SEVEN_DAY_YEAR_INCOME, sevenDayYearIncomeChart.getCurrentPeriod());
                                                                              }

                                                                              //统计
                                                                              HashMap<String, String> params = new HashMap<>();
                                                                              params.put("period", sevenDayYearIncomeChart.getCurrentPeriod());
                                                                              ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_currency_chart_tab_seven_day_year_income", params);

                                                                          }
                                                                      });
        tabCharts.put(TAB_KEY_SEVEN_DAY_YEAR_INCOME, sevenDayYearIncomeChart);

        final TenThousandIncomeChart tenThousandIncomeChart = new TenThousandIncomeChart();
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
        // Same request flow as the seven-day chart, with its own tab key and statistics event
        // name.
        tenThousandIncomeChart.setOnGroupRequestDataListener(new
                                                                     OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {

                                                                         @Override
                                                                         public void onRequestData(String s, StateInterface<FundDetailChartBean> fundDetailChartBeanStateInterface) {
                                                                             if (onDataRequestListener != null) {
                                                                                 onDataRequestListener.onRequestData(TAB_KEY_TEN_THOUSAND_INCOME, tenThousandIncomeChart.getCurrentPeriod());
                                                                             }

                                                                             //统计
                                                                             HashMap<String, String> params = new HashMap<>();
                                                                             params.put("period", tenThousandIncomeChart.getCurrentPeriod());
                                                                             ApiFactory.getStatisticsApi().onEvent(context, "fund_detial_currency_chart_tab_ten_thousand_income", params);
                                                                         }
                                                                     });

        tabCharts.put(TAB_KEY_TEN_THOUSAND_INCOME, tenThousandIncomeChart);

    }

    @Override
    public void onBindData(RVViewHolder holder) {
        // The adapter is rebuilt on every bind and the stored position is reapplied without
        // animation, so the indicator shows mTabPosition.
        FixedIndicatorView indicator = (FixedIndicatorView) holder.getView(R.id.m_indicator_view);
        indicator.setAdapter(new TabAdapter(titleResIds));
        indicator.setCurrentItem(mTabPosition, false);

        updateChartView();
    }

    /**
     * Each chart is shown only when its key equals the current tab, so one of the two is visible;
     * HashMap iteration order does not matter because each entry is decided on its own.
     */
    private void updateChartView() {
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

    /**
     * Resets every registered chart; before onViewCreated the map is empty and nothing happens.
     */
    public void reset() {
        for (Map.Entry<String, FundDetailPeriodChart> entry : tabCharts.entrySet()) {
            PeriodChart chart = entry.getValue();
            chart.resetAll();
        }
    }

    public void setOnDataRequestListener(OnDataRequestListener mOnDataRequestListener) {
        this.onDataRequestListener = mOnDataRequestListener;
    }

    /**
     * tab must be a key already in tabCharts, meaning one of the TAB_KEY_ constants after
     * onViewCreated; otherwise get returns null and the call throws NullPointerException.
     */
    public void setData(String tab, String period, FundDetailChartBean bean) {
        tabCharts.get(tab).setStateSuccess(period, bean);
    }

    /**
     * Same lookup as setData, marking that tab's chart as failed for the given period.
     */
    public void setError(String tab, String period) {
        tabCharts.get(tab).setStateError(period);
    }

    /**
     * Maps a position to a key, e.g. 1 gives TAB_KEY_TEN_THOUSAND_INCOME; mTabPosition must be 0
     * or 1.
     */
    private String getCurrentTab() {
        return TABS[mTabPosition];
    }

    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }

    /**
     * onRequestData receives one of the TAB_KEY_ constants and that chart's current period;
     * openHistoryIncomeActivity is called from the history entry of either chart.
     */
    public interface OnDataRequestListener {
        void onRequestData(String tab, String period);

        void openHistoryIncomeActivity();
    }
}

/*
 * Shows a holding's income in a two-tab cell: a daily income chart and a seven-day year income
 * chart, with the tab indicator choosing which one is visible. Both chart objects live as long as
 * the cell and are attached to views in onViewCreated. Their request callbacks go to an outside
 * OnRequestChartDataListener and log statistics events. The owner sends results back through
 * setData or setError with the tab key, and clears both charts with reset. The drag listener must
 * be set before onViewCreated, the only place it is given to the charts.
 */
package com.lormevio.fund.trade.gui.cell;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.app.ApiFactory;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.gui.adapter.TabAdapter;
import com.lormevio.fund.trade.gui.cell.chart.impl.DailyIncomeChart;
import com.lormevio.fund.trade.gui.cell.chart.impl.SevenDayYearIncomeChart;
import com.lormevio.fund.trade.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;
import com.lormevio.fund.trade.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragListener;
import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.DrawableBar;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

import java.util.HashMap;

public class YearIncomeFundHoldingChartCell extends BaseCell {
    public static final String TAB_DAILY_INCOME="daily_income";
    public static final String TAB_SEVEN_DAY_YEAR_INCOME="seven_day_year_income";

    /**
     * The order matches the TabAdapter titles: position 0 is daily income, 1 is seven-day year
     * income.
     */
    private static final String[] TABS = new String[]{
            TAB_DAILY_INCOME,
            TAB_SEVEN_DAY_YEAR_INCOME
    };

    /**
     * Created with the cell rather than the view, so setData, setError and reset reach the same
     * objects whatever view they are attached to.
     */
    private @NonNull DailyIncomeChart dailyIncomeChart=new DailyIncomeChart();
    private @NonNull
    SevenDayYearIncomeChart sevenDayYearIncomeChart=new SevenDayYearIncomeChart();

    private OnRequestChartDataListener onRequestChartDataListener;

    private ChartDragListener chartDragListener;

    /**
     * Read in onViewCreated, applied to the daily chart and then cleared, so it takes effect at
     * most once.
     */
    private boolean hasPendingError;

    private FundDetailChartBean pendingData;

    public YearIncomeFundHoldingChartCell() {
        super(R.layout.item_fund_holding_year_income_chart);
    }

    @Override
    public void onViewCreated(final RVViewHolder holder) {
        super.onViewCreated(holder);
        final Context context = holder.getView().getContext();
        Indicator indicatorView = (Indicator) holder.getView(R.id.m_indicator_view);
        indicatorView.setAdapter(new TabAdapter(R.string.everyday_income, R.string.seven_day_year_income));
        indicatorView.setScrollBar(new DrawableBar(context, R.drawable.btn_line_bar));
        indicatorView.setOnItemSelectListener(new Indicator.OnItemSelectedListener() {
            @Override
            public void onItemSelected(View selectItemView, int select, int preSelect) {
                // 切换标签，更新图表
                updateChartView(holder);
            }
        });

        dailyIncomeChart.attachToView(holder.getView(R.id.view_daily_income_line));
        // The field is read now; a listener set after this is not handed to this chart.
        dailyIncomeChart.setChartDragListener(chartDragListener);
        dailyIncomeChart.setOnRequestDataListener(new OnRequestDataListener<StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(StateInterface<FundDetailChartBean> data) {
                if (onRequestChartDataListener!=null) {
                    // The daily chart has no period, so null goes out as the category.
                    onRequestChartDataListener.onRequestChartData(TAB_DAILY_INCOME,null);
                }
                ApiFactory.getStatisticsApi().onEvent(context,"hold_fund_daily_income_chart");
            }
        });
        // Applied after attachToView so the chart has its view. Error is applied before data, so
        // if both are held, the success state is the one left.
        if (hasPendingError){
            dailyIncomeChart.setStateError();
            hasPendingError=false;
        }
        if (pendingData!=null){
            dailyIncomeChart.setStateSuccess(pendingData);
            pendingData=null;
        }

        sevenDayYearIncomeChart.attachToView(holder.getView(R.id.view_seven_day_year_income_line));
        sevenDayYearIncomeChart.setChartDragListener(chartDragListener);
        sevenDayYearIncomeChart.setHideHistoryIncome(true);
        sevenDayYearIncomeChart.setOnGroupRequestDataListener(new OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>>() {
            @Override
            public void onRequestData(String group, StateInterface<FundDetailChartBean> data) {
                if (onRequestChartDataListener!=null) {
                    // The period is read from the chart's current selection, and the same value is
                    // logged as the period attribute.
                    onRequestChartDataListener.onRequestChartData(TAB_SEVEN_DAY_YEAR_INCOME,
                            sevenDayYearIncomeChart.getCurrentPeriod());
                }
                HashMap<String,String> attr=new HashMap<>();
                attr.put("period", sevenDayYearIncomeChart.getCurrentPeriod());
                ApiFactory.getStatisticsApi().onEvent(context,
                        "hold_fund_seven_day_year_income_chart", attr);
            }
        });
        sevenDayYearIncomeChart.setOnHistoryIncomeClickListener(new SevenDayYearIncomeChart.OnHistoryIncomeClickListener() {
            @Override
            public void onClick(View view) {
                if (onRequestChartDataListener!=null) {
                    onRequestChartDataListener.openHistoryIncomeActivity();
                }
            }
        });
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        updateChartView(holder);
    }

    private void updateChartView(IViewHolder holder) {
        // An indicator position outside TABS yields null, which hides both charts.
        String currentTab = getCurrentTab(holder);
        if (TAB_DAILY_INCOME.equals(currentTab)) {
            sevenDayYearIncomeChart.hide();
            dailyIncomeChart.show();
        } else if (TAB_SEVEN_DAY_YEAR_INCOME.equals(currentTab)) {
            sevenDayYearIncomeChart.show();
            dailyIncomeChart.hide();
        } else {
            sevenDayYearIncomeChart.hide();
            dailyIncomeChart.hide();
        }
    }

    @Nullable
    private String getCurrentTab(IViewHolder holder) {
        Indicator indicatorView = (Indicator) holder.getView(R.id.m_indicator_view);
        int position=indicatorView.getCurrentItem();
        // With two tabs, only positions 0 and 1 map to a key; any other value, such as -1, returns
        // null.
        if (position>=0&&position<TABS.length){
            return TABS[position];
        }
        return null;
    }

    public void reset(){
        dailyIncomeChart.reset();
        sevenDayYearIncomeChart.resetAll();
    }

    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }

    public void setOnRequestChartDataListener(OnRequestChartDataListener onRequestChartDataListener) {
        this.onRequestChartDataListener = onRequestChartDataListener;
    }

    public void setData(String tab, String period, FundDetailChartBean data){
        // The period is used only by the seven-day chart, and an unknown tab is ignored.
        if (TAB_SEVEN_DAY_YEAR_INCOME.equals(tab)){
            sevenDayYearIncomeChart.setStateSuccess(period,data);
        }else if (TAB_DAILY_INCOME.equals(tab)){
            dailyIncomeChart.setStateSuccess(data);
        }
    }


    public void setError(String tab, String period){
        if (TAB_SEVEN_DAY_YEAR_INCOME.equals(tab)){
            sevenDayYearIncomeChart.setStateError(period);
        }else if (TAB_DAILY_INCOME.equals(tab)) {
            dailyIncomeChart.setStateError();
        }
    }

    /**
     * category carries the period for the seven-day chart and null for daily income.
     */
    public interface OnRequestChartDataListener{
        void onRequestChartData(String chartType,String category);
        void openHistoryIncomeActivity();
    }
}

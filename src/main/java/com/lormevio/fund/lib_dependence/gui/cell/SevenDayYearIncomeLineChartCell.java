/*
 * Wraps a single SevenDayYearIncomeChart in a list cell and exposes its key-based group-state API
 * by forwarding each GroupStateInterface call to it unchanged. The chart is attached to the cell's
 * root view when the view is created and shown on each bind. Callers receive requests through the
 * group request listener and answer with setStateSuccess or setStateError for the same key.
 */
package com.lormevio.fund.lib_dependence.gui.cell;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.SevenDayYearIncomeChart;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.GroupStateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupStateChangeListener;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

public class SevenDayYearIncomeLineChartCell extends BaseCell
        implements GroupStateInterface<String, FundDetailChartBean> {
    /**
     * When the chart resets its view, the root view also gets a white background and the
     * history-income text is hidden; super runs first, so these settings are applied after the
     * chart's own reset.
     */
    private SevenDayYearIncomeChart sevenDayYearIncomeChart = new SevenDayYearIncomeChart() {
        @Override
        protected void onResetChartView(IViewHolder viewHolder) {
            super.onResetChartView(viewHolder);
            viewHolder.getView().setBackgroundResource(R.color.colorWhite);
            viewHolder.setVisibility(R.id.tv_history_income, View.GONE);
        }
    };

    public SevenDayYearIncomeLineChartCell() {
        super(R.layout.cell_seven_day_year_income_line_chart);
    }

    @Override
    public void onViewCreated(final RVViewHolder viewHolder) {
        super.onViewCreated(viewHolder);
        // The whole cell view is the chart's view, which is why the reset override above can set
        // the root background.
        sevenDayYearIncomeChart.attachToView(viewHolder.getView());
    }

    @Override
    public void onBindData(RVViewHolder viewHolder) {
        // Called on every bind; no data is bound here, because state arrives through the keyed
        // setters.
        sevenDayYearIncomeChart.show();
    }

    /**
     * Forwarded at once, and the chart exists from construction, so this may be called before or
     * after the view is created.
     */
    public void setChartDragListener(ChartDragListener chartDragListener) {
        sevenDayYearIncomeChart.setChartDragListener(chartDragListener);
    }

    @Nullable
    @Override
    public StateInterface<FundDetailChartBean> find(String key) {
        return sevenDayYearIncomeChart.find(key);
    }

    @Override
    public void resetAll() {
        sevenDayYearIncomeChart.resetAll();
    }

    @Override
    public void reset(String key) {
        sevenDayYearIncomeChart.reset(key);
    }

    @Override
    public void reload(String key) {
        sevenDayYearIncomeChart.reload(key);
    }

    @Override
    public void setStateSuccess(@NonNull String key, FundDetailChartBean data) {
        sevenDayYearIncomeChart.setStateSuccess(key, data);
    }

    @Override
    public void setStateError(String key) {
        sevenDayYearIncomeChart.setStateError(key);
    }

    /**
     * This overload and the two below pass the isReset flag through untouched, leaving its effect
     * to the chart.
     */
    @Override
    public void reset(String key, boolean isReset) {
        sevenDayYearIncomeChart.reset(key, isReset);
    }

    @Override
    public void setStateSuccess(@NonNull String key, FundDetailChartBean data, boolean isReset) {
        sevenDayYearIncomeChart.setStateSuccess(key, data, isReset);
    }

    @Override
    public void setStateError(String key, boolean isReset) {
        sevenDayYearIncomeChart.setStateError(key, isReset);
    }

    @Override
    public void setOnGroupStateChangeListener(OnGroupStateChangeListener<String, FundDetailChartBean> onGroupStateChangeListener) {
        sevenDayYearIncomeChart.setOnGroupStateChangeListener(onGroupStateChangeListener);
    }

    @Override
    public void setOnGroupRequestDataListener(OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>> onGroupRequestDataListener) {
        sevenDayYearIncomeChart.setOnGroupRequestDataListener(onGroupRequestDataListener);
    }
}

/*
 * Renders an income trend line chart cell whose state is kept per String key by one inner
 * IncomeTrendChart subclass. Every GroupStateInterface method, plus the drag listener setter,
 * forwards to that inner object. The cell attaches the inner chart to the holder in onViewCreated
 * and asks it to show in onBindData, so the attach step must come first. The binding hook fills in
 * the latest income rate, the axes, one orange line and a drag handler that shows the date and
 * growth of the touched point. The reset hook restores a white background and an empty rate.
 */
package com.lormevio.fund.trade.gui.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.CoordinateData;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.gui.cell.chart.impl.IncomeTrendChart;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;
import com.lormevio.fund.trade.gui.cell.state.group.GroupStateInterface;
import com.lormevio.fund.trade.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.group.OnGroupStateChangeListener;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragListener;
import com.lormevio.fund.trade.utils.ChartViewUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 收益走势图
 */
public class IncomeTrendLineChartCell extends BaseCell implements GroupStateInterface<String, FundDetailChartBean> {

    /**
     * This single object holds all keyed chart state; the cell itself stores nothing else.
     */
    private InternalChart internalChart;

    public IncomeTrendLineChartCell() {
        super(R.layout.cell_income_line_chart);
        internalChart = new InternalChart();
    }

    @Override
    public void onViewCreated(RVViewHolder rvViewHolder) {
        super.onViewCreated(rvViewHolder);
        // Attaching gives the inner chart the views that its later show and state calls draw into.
        internalChart.attachToViewHolder(rvViewHolder);
    }

    @Override
    public void onBindData(RVViewHolder rvViewHolder) {
        // Binding draws nothing directly here. What appears depends on the state the inner chart
        // holds when show runs.
        internalChart.show();
    }

    @Nullable
    @Override
    public StateInterface<FundDetailChartBean> find(String key) {
        return internalChart.find(key);
    }

    @Override
    public void resetAll() {
        internalChart.resetAll();
    }

    @Override
    public void reset(String key) {
        internalChart.reset(key);
    }

    @Override
    public void reload(String key) {
        internalChart.reload(key);
    }

    @Override
    public void setStateSuccess(String key, FundDetailChartBean data) {
        internalChart.setStateSuccess(key, data);
    }

    @Override
    public void setStateError(String key) {
        internalChart.setStateError(key);
    }

    @Override
    public void reset(String key, boolean notify) {
        internalChart.reset(key, notify);
    }

    @Override
    public void setStateSuccess(String key, FundDetailChartBean data, boolean notify) {
        internalChart.setStateSuccess(key, data, notify);
    }

    @Override
    public void setStateError(String key, boolean notify) {
        internalChart.setStateError(key, notify);
    }

    @Override
    public void setOnGroupStateChangeListener(OnGroupStateChangeListener<String, FundDetailChartBean> listener) {
        internalChart.setOnGroupStateChangeListener(listener);
    }

    @Override
    public void setOnGroupRequestDataListener(OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>> listener) {
        internalChart.setOnGroupRequestDataListener(listener);
    }

    /**
     * This setter is not part of GroupStateInterface, but it is forwarded the same way.
     */
    public void setChartDragListener(ChartDragListener chartDragListener) {
        internalChart.setChartDragListener(chartDragListener);
    }

    class InternalChart extends IncomeTrendChart {

        @Override
        protected void onBindChartView(IViewHolder rvViewHolder, FundDetailChartBean chartBean) {
            // Both this path and onResetChartView set the same pair of visibilities, so either one
            // leaves the cell in the same layout.
            rvViewHolder.setVisibility(R.id.ll_container, View.GONE);
            rvViewHolder.setVisibility(R.id.tv_income_rate, View.VISIBLE);
            List<CoordinateData> dataList = chartBean.getCoordinateData();
            // The latest point is the last entry. With 30 points, index 29 supplies the rate; an
            // empty list passes null and the text falls back to an empty rate.
            if (ListUtil.isEmpty(dataList)) {
                fillIncomeRate(rvViewHolder, null);
            } else {
                fillIncomeRate(rvViewHolder, dataList.get(dataList.size() - 1));
            }
            final Context context = rvViewHolder.getView().getContext();
            final LineChartView chartView = (LineChartView)rvViewHolder.getView(R.id.m_line_chart_view);
            chartView.setXAxis(ChartViewUtil.makeXAxis(chartBean));
            chartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));
            ViewUtil.setFundGrowthPercentText((TextView) rvViewHolder.getView(R.id.tv_fund_income),
                    dataList != null && dataList.size() > 0 ? dataList.get(dataList.size() - 1).getRate() : null);
            rvViewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag, ResourceUtil.
                    getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.orange), null, null, null);
            // The list holds at most one line. If makeLine returns null, the chart gets an empty
            // list.
            java.util.List<Line> lines = new ArrayList<>();
            final Line fundLine = ChartViewUtil.makeLine(rvViewHolder.getView().getContext(), dataList, R.color.orange, false, 0, 0, null);
            if (fundLine != null) {
                lines.add(fundLine);
            }
            chartView.setLineList(lines);
            // The chart's current drag listener is kept so the wrapper can chain to it. On a later
            // bind of the same view, the previous wrapper is the listener that gets chained.
            final AxisFrameView.OnDragStateChangeListener rawDragStateChangeListener = chartView.getOnDragStateChangeListener();
            chartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
                @Override
                public void onStart(float x, float y) {
                    if (rawDragStateChangeListener != null) {
                        rawDragStateChangeListener.onStart(x, y);
                    }
                    // Calling onDragging on start makes a simple touch show the point under the
                    // finger without any movement.
                    onDragging(x, y);
                }

                @Override
                public void onDragging(float x, float y) {
                    if (rawDragStateChangeListener != null) {
                        rawDragStateChangeListener.onDragging(x, y);
                    }
                    CoordinateData data = null;
                    if (fundLine != null) {
                        // The point's tag is read as CoordinateData. With no line, data stays null
                        // and the method returns without changing the info text.
                        data = (CoordinateData) fundLine.findPointAt(x, chartView).getTag();
                    }
                    if (data == null) {
                        return;
                    }
                    // The background of the info text is picked from the point's rate by
                    // ResourceUtil.
                    rvViewHolder.setBackgroundResource(R.id.tv_select_info,
                            ResourceUtil.getFundGrowthTextColorRes(data.getRate()));
                    // The text combines the trading day as month and day with the growth text for
                    // the rate, using the income_chart_point_info2 format.
                    ViewUtil.setHtmlText((TextView) rvViewHolder.getView(R.id.tv_select_info), StringUtil.format(context, R.string.income_chart_point_info2,
                            DateUtil.toMonthDay(data.getTradingday()),
                            getGrowthText(context, data.getRate())));
                }

                @Override
                public void onStop() {
                    if (rawDragStateChangeListener != null) {
                        rawDragStateChangeListener.onStop();
                    }
                }
            });
        }

        @Override
        protected void onResetChartView(IViewHolder rvViewHolder) {
            super.onResetChartView(rvViewHolder);
            // The reset turns the root view white, then repeats the visibility pair and clears the
            // rate.
            rvViewHolder.getView().setBackgroundResource(R.color.colorWhite);
            rvViewHolder.setVisibility(R.id.ll_container, View.GONE);
            rvViewHolder.setVisibility(R.id.tv_income_rate, View.VISIBLE);
            fillIncomeRate(rvViewHolder, null);
        }

        /**
         * The formatting is nested. toNonNullString first turns the rate into a percent string,
         * even when the rate is null. That string is wrapped in the growth text resource chosen
         * from the rate, and the result is placed into income_rate before being set as HTML.
         */
        private void fillIncomeRate(IViewHolder rvViewHolder, @Nullable CoordinateData coordinateData) {
            final Context context = rvViewHolder.getView().getContext();
            BigDecimal rate = coordinateData == null ? null : coordinateData.getRate();
            ViewUtil.setHtmlText((TextView) rvViewHolder.getView(R.id.tv_income_rate),
                    StringUtil.format(context, R.string.income_rate,
                            StringUtil.format(context, ResourceUtil.getFundGrowthTextRes(rate),
                                    StringUtil.toNonNullString(context, R.string.string_percent_2, rate))));
        }
    }
}

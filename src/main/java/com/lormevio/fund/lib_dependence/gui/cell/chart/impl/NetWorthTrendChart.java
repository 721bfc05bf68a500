/*
 * Fills a fund-detail chart cell that plots unit net worth over a period. Binding with chart data
 * builds both axes from the bean, writes the newest point's date, net worth and daily growth into
 * the header, and draws one line whose selected point rewrites an info label. Resetting puts
 * placeholders back and clears axes and lines. The history link gets its click listener only when
 * the loading state is bound, so the listener has to be set before that happens.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart.impl;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.CoordinateData;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * @desc : 基金详情页，单位净值走势组件Cell
 */
public class NetWorthTrendChart extends FundDetailPeriodChart {

    public interface OnHistoryNetWorthClickListener extends View.OnClickListener {
    }

    /**
     * Read only in onBindLoading and handed to the view holder at that moment; setting it later
     * changes nothing until the loading state is bound again.
     */
    private OnHistoryNetWorthClickListener onHistoryNetWorthClickListener;

    @Override
    protected void onBindLoading(IViewHolder viewHolder) {
        super.onBindLoading(viewHolder);
        // The parent prepares the loading view first; the stored listener, possibly null, is then
        // attached to the history link.
        viewHolder.setOnClickListener(R.id.tv_history_income, onHistoryNetWorthClickListener);
    }


    @Override
    protected void onBindChartView(final IViewHolder viewHolder, FundDetailChartBean chartBean) {
        Context context = viewHolder.getView().getContext();
        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        // Axes are replaced only when a bean arrives; with a null bean the previous axes stay
        // until onResetChartView sets them to null.
        if (null != chartBean) {
            lineChartView.setXAxis(ChartViewUtil.makeXAxis(chartBean));
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));

        }
        List<CoordinateData> coordinateDataList = null == chartBean ? null : chartBean.getCoordinateData();
        //设置单位净值和日涨幅
        if (coordinateDataList != null && !coordinateDataList.isEmpty()) {
            // The header reads the last entry of the list; with three entries that is index 2.
            CoordinateData coordinateData = coordinateDataList.get(coordinateDataList.size() - 1);
            BigDecimal rate = coordinateData.getRate();
            String date = DateUtil.toMonthDay(coordinateData.getTradingday());
            // The single_net_worth template gets three values: the month-day date, the net worth
            // formatted by string_float_4, and the daily growth text built with string_percent_2
            // and a "+" argument.
            ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_unit_net_worth)), String.format(context.getResources().getString(R.string.single_net_worth), date,
                    StringUtil.format(context, R.string.string_float_4, rate),
                    ViewUtil.getFundGrowthText(context, coordinateData.getDailygrowthRate(), R.string.string_percent_2, "+")));
        } else {
            // With no points, both the date slot and the value slot get the invalid-data
            // placeholder, and the growth text is built from null. This is the same text
            // onResetChartView writes.
            ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_unit_net_worth)), String.format(context.getResources().getString(R.string.single_net_worth), context.getString(R.string.invalid_data),
                    context.getString(R.string.invalid_data), ViewUtil.getFundGrowthText(context, null, R.string.string_percent_2)));
        }
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_unit_net_worth, ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.darkSkyBlue), null, null, null);

        // coordinateDataList is null when there is no bean, and makeLine receives it as is.
        Line line = ChartViewUtil.makeLine(viewHolder.getView().getContext(), coordinateDataList,
                R.color.darkSkyBlue, true, R.color.darkSkyBlueAlpha33, R.color.darkSkyBlue, new Line.OnPointSelectListener() {
                    @Override
                    public void onPointSelect(Point point) {
                        // The cast relies on each point's tag holding the CoordinateData it was
                        // built from.
                        CoordinateData coordinateData = (CoordinateData) point.getTag();
                        viewHolder.setBackgroundResource(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(coordinateData.getDailygrowthRate()));
                        String pointInfo;
                        // A split ratio wins. A point that has both a split ratio and a pre-tax
                        // dividend ratio shows only the split template, and a point with neither
                        // uses the plain one.
                        if (coordinateData.getSplitratio() != null)
                            pointInfo = StringUtil.format(context, R.string.net_worth_chart_point_info_split, DateUtil.toMonthDay(coordinateData.getTradingday()), coordinateData.getRate(), getGrowthText(context,
                                    coordinateData.getDailygrowthRate()), coordinateData.getSplitratio());
                        else if (coordinateData.getDividendratiobeforetax() != null)
                            pointInfo = StringUtil.format(context, R.string.net_worth_chart_point_info_bounds, DateUtil.toMonthDay(coordinateData.getTradingday()), coordinateData.getRate(), getGrowthText(context,
                                    coordinateData.getDailygrowthRate()), coordinateData.getDividendratiobeforetax());
                        else
                            pointInfo = StringUtil.format(context, R.string.net_worth_chart_point_info, DateUtil.toMonthDay(coordinateData.getTradingday()), coordinateData.getRate(), getGrowthText(context,
                                    coordinateData.getDailygrowthRate()));
                        ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_select_info)), pointInfo);
                    }
                });
        // When makeLine returns null, setLineList is skipped and the chart keeps the line list it
        // already had.
        if (line != null) {
            lineChartView.setLineList(Collections.singletonList(line));
        }
    }


    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        // The parent reset runs first. Clearing the axes and lines afterwards means no chart from
        // an earlier bind survives a reset.
        super.onResetChartView(viewHolder);
        Context context = viewHolder.getView().getContext();
        ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_unit_net_worth)), String.format(context.getResources().getString(R.string.single_net_worth), context.getString(R.string.invalid_data), context.getString(R.string.invalid_data), ViewUtil.getFundGrowthText(context, null, R.string.string_percent_2)));

        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        lineChartView.setXAxis(null);
        lineChartView.setYAxis(null);
        lineChartView.setLineList(null);
    }

    /**
     * Call this before the loading state is bound for the listener to reach the history link.
     */
    public void setOnHistoryNetWorthClickListener(OnHistoryNetWorthClickListener onHistoryNetWorthClickListener) {
        this.onHistoryNetWorthClickListener = onHistoryNetWorthClickListener;
    }
}

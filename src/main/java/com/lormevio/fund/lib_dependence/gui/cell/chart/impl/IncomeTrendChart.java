/*
 * Draws an income trend with two lines: the fund's coordinate data in orange and the bean's if300
 * series in dark sky blue, on axes built from the bean. Two header labels show the fund's latest
 * rate and the if300 rate for that same trading day. The drag listener installed by the base class
 * is wrapped. While dragging, the selection info view then shows the date under the finger with
 * both series' rates, with a background chosen by the fund's rate. onResetChartView blanks the
 * labels, axes and lines for the loading, error and empty states.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart.impl;

import android.content.Context;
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
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 收益走势图
 */
public class IncomeTrendChart extends FundDetailPeriodChart {
    @Override
    protected void onBindChartView(final IViewHolder viewHolder, FundDetailChartBean chartBean) {
        Context context = viewHolder.getView().getContext();

        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        // Axes are replaced only when a bean exists. With a null bean, the previous axes stay
        // until onResetChartView clears them.
        if (chartBean != null) {
            lineChartView.setXAxis(ChartViewUtil.makeXAxis(chartBean));
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));
        }

        List<CoordinateData> fundData = chartBean == null ? null : chartBean.getCoordinateData();
        int fundDataSize = fundData == null ? 0 : fundData.size();

        if (fundDataSize <= 0) {
            ViewUtil.setFundGrowthPercentText((TextView) viewHolder.getView(R.id.tv_fund_income), null);
        } else {
            // The last element is taken as the most recent point, so the header shows the rate at
            // the end of the list.
            CoordinateData coordinateData = fundData.get(fundData.size() - 1);
            BigDecimal rate = coordinateData.getRate();
            ViewUtil.setFundGrowthPercentText((TextView) viewHolder.getView(R.id.tv_fund_income), rate);
        }

        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag,
                ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.orange), null, null, null);

        List<CoordinateData> if300Data = chartBean == null ? null : chartBean.getIf300();
        int if300DataSize = if300Data == null ? 0 : if300Data.size();
        if (if300DataSize <= 0) {
            ViewUtil.setFundGrowthPercentText((TextView) viewHolder.getView(R.id.tv_if300), null);
        } else {
            BigDecimal rate = null;
            // The if300 label follows the fund's last trading day rather than the end of the if300
            // list. If fund data ends on day 20 and if300 data on day 21, the day-20 if300 rate is
            // shown. A linear scan takes the first equal tradingday; with no match, rate stays
            // null and the label shows its null form.
            if (fundDataSize > 0) {
                CoordinateData coordinateData = fundData.get(fundDataSize - 1);
                long tradingday = coordinateData.getTradingday();
                for (int i = 0; i < if300DataSize; i++) {
                    CoordinateData data = if300Data.get(i);
                    if (data.getTradingday() == tradingday) {
                        rate = data.getRate();
                        break;
                    }
                }
            } else {
                // Without fund data there is no day to match, so the last if300 point is used.
                rate = if300Data.get(if300DataSize - 1).getRate();
            }
            ViewUtil.setFundGrowthPercentText((TextView) viewHolder.getView(R.id.tv_if300), rate);
        }

        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag2,
                ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.darkSkyBlue), null, null, null);

        List<Line> lineList = new ArrayList<>();

        // makeLine can yield null, which the check below handles, so only lines actually built go
        // into the list. The if300 line is added before the fund line.
        final Line if300Line = ChartViewUtil.makeLine(viewHolder.getView().getContext(), if300Data, R.color.darkSkyBlue, false, 0, 0, null);
        if (if300Line != null) {
            lineList.add(if300Line);
        }

        final Line fundLine = ChartViewUtil.makeLine(viewHolder.getView().getContext(), fundData, R.color.orange, false, 0, 0, null);
        if (fundLine != null) {
            lineList.add(fundLine);
        }

        lineChartView.setLineList(lineList);

        // This is the listener FundDetailPeriodChart installed just before calling this method.
        // Every event is forwarded to it, so the info view's visibility and the external
        // ChartDragListener keep working.
        final AxisFrameView.OnDragStateChangeListener rawListener = lineChartView.getOnDragStateChangeListener();
        lineChartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
            @Override
            public void onStart(float x, float y) {
                if (rawListener != null) rawListener.onStart(x, y);
                // Running onDragging at the touch-down position fills the info view at once
                // instead of waiting for the first move.
                onDragging(x, y);
            }

            @Override
            public void onDragging(float x, float y) {
                if (rawListener != null) rawListener.onDragging(x, y);

                CoordinateData if300Data = null, incomeData = null;

                if (if300Line != null) {
                    // Both lines are queried at the same x and each found point's tag is cast to
                    // CoordinateData, so the info view compares the two series at one position.
                    Point point = if300Line.findPointAt(x, lineChartView);
                    if300Data = (CoordinateData) point.getTag();
                }

                if (fundLine != null) {
                    Point point = fundLine.findPointAt(x, lineChartView);
                    incomeData = (CoordinateData) point.getTag();
                }

                // Without a fund point nothing is updated, so the info view keeps the text from
                // the previous position.
                if (incomeData == null) return;

                viewHolder.setBackgroundResource(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(incomeData.getRate()));

                // The date comes from the fund point. A missing if300 point is passed as null,
                // which getGrowthText turns into the invalid_data text.
                String html = StringUtil.format(context, R.string.income_chart_point_info,
                        DateUtil.toMonthDay(incomeData.getTradingday()),
                        getGrowthText(context, incomeData.getRate()),
                        getGrowthText(context, if300Data == null ? null : if300Data.getRate()));
                ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_select_info), html);
            }

            @Override
            public void onStop() {
                if (rawListener != null) rawListener.onStop();
            }
        });
    }

    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        super.onResetChartView(viewHolder);
        ViewUtil.setFundGrowthPercentText((TextView) viewHolder.getView(R.id.tv_fund_income), null);
        ViewUtil.setFundGrowthPercentText((TextView) viewHolder.getView(R.id.tv_if300), null);
        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        lineChartView.setXAxis(null);
        lineChartView.setYAxis(null);
        lineChartView.setLineList(null);
    }
}

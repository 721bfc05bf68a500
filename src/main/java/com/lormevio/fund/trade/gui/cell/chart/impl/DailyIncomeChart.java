/*
 * Renders fund detail data as a histogram and, when a bar is selected, shows its date and signed
 * daily growth rate in a colored label. Uses the single-state FundDetailChart flow, and a reset
 * clears the histogram.
 */
package com.lormevio.fund.trade.gui.cell.chart.impl;

import android.content.Context;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.CoordinateData;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.utils.ChartViewUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.histogram.HistogramView;
import com.zq.widget.histogram.rect.Rect;

public class DailyIncomeChart extends FundDetailChart {

    @Override
    void onBindChartView(IViewHolder viewHolder, FundDetailChartBean data) {

        Context context = viewHolder.getView().getContext();
        HistogramView histogramView = (HistogramView) viewHolder.getView(R.id.m_line_chart_view);

        // A null bean clears both axes and the bars instead of drawing.
        if (data == null) {
            histogramView.setXAxis(null);
            histogramView.setYAxis(null);
            histogramView.setRectList(null);
        } else {
            histogramView.setXAxis(ChartViewUtil.makeDummyXAxis(data, 1));
            histogramView.setYAxis(ChartViewUtil.makeYAxis(data.getyCoordinate()));
            // Bars are built from the coordinate list, using a height value that simulate1PxHeight
            // computes from the same y coordinate used for the axis.
            histogramView.setRectList(ChartViewUtil.makeDummyRectList(context, data.getCoordinateData(), ChartViewUtil.simulate1PxHeight(context, data.getyCoordinate())));

            histogramView.setOnRectSelectListener(new HistogramView.OnRectSelectListener() {
                @Override
                public void onRectSelect(Rect rect) {
                    // Requires each bar's tag to be a CoordinateData. The label background comes
                    // from the day's growth rate, and the text shows month-day plus the rate
                    // formatted with string_float_2 and a plus prefix.
                    CoordinateData coordinateData = (CoordinateData) rect.getTag();
                    viewHolder.setBackgroundResource(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(coordinateData.getDailygrowthRate()));
                    ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_select_info), StringUtil.format(context, R.string.daily_income_select_data, DateUtil.toMonthDay(coordinateData.getTradingday()),
                            ViewUtil.getFundGrowthText(context, coordinateData.getDailygrowthRate(), R.string.string_float_2, "+", false)));
                }
            });
        }
    }

    @Override
    protected void onResetChartView(IViewHolder errorViewHolder) {
        super.onResetChartView(errorViewHolder);
        // Runs on loading, error and empty binds through the FundDetailChart hooks, clearing axes
        // and bars so earlier data is not left on screen.
        HistogramView histogramView = (HistogramView) errorViewHolder.getView(R.id.m_line_chart_view);
        histogramView.setXAxis(null);
        histogramView.setYAxis(null);
        histogramView.setRectList(null);
    }
}

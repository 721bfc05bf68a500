/*
 * Draws a histogram of daily growth for the selected period and counts up, down and flat days into
 * three text fields. Axes are set only when a bean is present, and the counters fall back to the
 * invalid-data text when there are no points. Selecting a bar shows its date, rate and growth
 * text; a reset restores the counters and clears the chart.
 */
package com.lormevio.fund.trade.gui.cell.chart.impl;

import android.content.Context;
import android.widget.TextView;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.CoordinateData;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.YCoordinateBean;
import com.lormevio.fund.trade.utils.ChartViewUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.lormevio.fund.trade.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.histogram.HistogramView;
import com.zq.widget.histogram.rect.Rect;

import java.util.List;

public class DailyIncreaseChart extends FundDetailPeriodChart {

    @Override
    protected void onBindChartView(IViewHolder viewHolder, FundDetailChartBean data) {

        Context context = viewHolder.getView().getContext();
        HistogramView histogramView = (HistogramView) viewHolder.getView(R.id.m_line_chart_view);

        // Both stay null when data is null and are then passed as null to makeRectList and
        // simulate1PxHeight below.
        YCoordinateBean coordinate = null;
        List<CoordinateData> coordinateData = null;

        // Without a bean the axes are not touched, so they keep whatever was last set on the view.
        if (data != null) {
            histogramView.setXAxis(ChartViewUtil.makeXAxis(data, 0.05f));
            coordinate = data.getyCoordinate();
            histogramView.setYAxis(ChartViewUtil.makeYAxis(coordinate));
        }

        coordinateData = data != null ? data.getCoordinateData() : null;

        // No bean, a null list and an empty list all show invalid_data in the three counters.
        if (coordinateData == null || coordinateData.isEmpty()) {
            viewHolder.setText(R.id.tv_up, context.getResources().getString(R.string.invalid_data));
            viewHolder.setText(R.id.tv_down, context.getResources().getString(R.string.invalid_data));
            viewHolder.setText(R.id.tv_stable, context.getResources().getString(R.string.invalid_data));
        } else {
            // 涨跌统计
            int up = 0, down = 0, stable = 0;
            for (CoordinateData cData : coordinateData) {
                // A null rate counts as zero and so as a flat day; for example, rates 0.5, -0.2,
                // null and 0 give up 1, down 1 and stable 2, shown as 1天, 1天 and 2天.
                double value = cData.getDailygrowthRate() == null ? 0 : cData.getDailygrowthRate().doubleValue();
                if (value > 0) {
                    up++;
                } else if (value < 0) {
                    down++;
                } else {
                    stable++;
                }
            }
            viewHolder.setText(R.id.tv_up, up + "天");
            viewHolder.setText(R.id.tv_down, down + "天");
            viewHolder.setText(R.id.tv_stable, stable + "天");
        }

        // Legend markers are recolored on every bind, with orange, green and black fills on the
        // same rounded-rect drawable.
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag, ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.orange), null, null, null);
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag2, ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.green), null, null, null);
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag3, ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.text_black), null, null, null);

        histogramView.setRectList(ChartViewUtil.makeRectList(context, coordinateData, ChartViewUtil.simulate1PxHeight(context, coordinate)));

        // The listener is replaced on each bind; it casts the bar's tag to CoordinateData and
        // formats date, rate and growth text into tv_select_info.
        histogramView.setOnRectSelectListener(new HistogramView.OnRectSelectListener() {
            @Override
            public void onRectSelect(Rect rect) {
                CoordinateData coordinateData = (CoordinateData) rect.getTag();
                viewHolder.setBackgroundResource(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(coordinateData.getDailygrowthRate()));
                ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_select_info), StringUtil.format(context, R.string.net_worth_chart_point_info,
                        DateUtil.toMonthDay(coordinateData.getTradingday()), coordinateData.getRate(), FundDetailPeriodChart.getGrowthText(context, coordinateData.getDailygrowthRate())));
            }
        });
    }

    @Override
    protected void onResetChartView(IViewHolder errorViewHolder) {
        super.onResetChartView(errorViewHolder);
        // Uses the resource-id overload, giving the same invalid_data text as the empty branch of
        // onBindChartView.
        errorViewHolder.setText(R.id.tv_up, R.string.invalid_data);
        errorViewHolder.setText(R.id.tv_down, R.string.invalid_data);
        errorViewHolder.setText(R.id.tv_stable, R.string.invalid_data);
        HistogramView histogramView = (HistogramView) errorViewHolder.getView(R.id.m_line_chart_view);
        histogramView.setXAxis(null);
        histogramView.setYAxis(null);
        histogramView.setRectList(null);
    }
}

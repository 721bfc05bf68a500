/*
 * Period-switching chart that draws daily growth as a histogram and counts how many days rose,
 * fell or stayed flat. Binding sets the axes only when a bean is present, fills the three counters
 * or a placeholder text, paints three legend markers, and always replaces the bar list and select
 * listener. Selecting a bar writes its date, rate and growth text into the caption, on a
 * background chosen from its growth rate. Reset puts the placeholder back into the counters and
 * clears the axes and bars.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart.impl;

import android.content.Context;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.CoordinateData;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.YCoordinateBean;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.histogram.HistogramView;
import com.zq.widget.histogram.rect.Rect;

import java.math.BigDecimal;
import java.util.List;

public class DailyIncreaseChart extends FundDetailPeriodChart {

    @Override
    protected void onBindChartView(final IViewHolder viewHolder,
                                            final FundDetailChartBean chart) {
        final Context context = viewHolder.getView().getContext();

        HistogramView lineChartView = (HistogramView) viewHolder.getView(R.id.m_line_chart_view);

        // Both stay null when no bean arrives, yet are still passed on below to build the bar
        // list.
        List<CoordinateData> data = null;
        YCoordinateBean yCoordinate = null;
        // Without a bean the axes are left as they were, not cleared; only reset clears them.
        if (chart != null) {
            lineChartView.setXAxis(ChartViewUtil.makeXAxis(chart, 0.05f));

            yCoordinate = chart.getyCoordinate();
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(yCoordinate));
        }

        data = chart != null? chart.getCoordinateData() : null;

        // A missing or empty point list shows the placeholder text in all three counters.
        if (data == null || data.isEmpty()) {
            viewHolder.setText(R.id.tv_up, context.getResources().getString(R.string.invalid_data));
            viewHolder.setText(R.id.tv_down, context.getResources().getString(R.string.invalid_data));
            viewHolder.setText(R.id.tv_stable, context.getResources().getString(R.string.invalid_data));
        } else {
            int upCount = 0;
            int downCount = 0;
            int stableCount = 0;
            for (CoordinateData coordinateData : data) {
                // A null rate counts as zero and therefore as flat; for example, rates 0.5, -0.2,
                // null and 0 give up 1, down 1, flat 2.
                double dailyGrowthRate = coordinateData.getDailygrowthRate() == null? 0 :
                        coordinateData.getDailygrowthRate().doubleValue();
                if (dailyGrowthRate > 0) {
                    upCount++;
                } else if (dailyGrowthRate < 0) {
                    downCount++;
                } else {
                    stableCount++;
                }
            }

            // Each count gets a fixed suffix; the three counts always sum to the number of points.
            viewHolder.setText(R.id.tv_up, String.valueOf(upCount) + "天");
            viewHolder.setText(R.id.tv_down, String.valueOf(downCount) + "天");
            viewHolder.setText(R.id.tv_stable, String.valueOf(stableCount) + "天");
        }

        // The three legend markers reuse one rounded drawable, each filled with a different color
        // resource.
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag,
                ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.orange), null,  null, null);
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag2,
                ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.green), null,  null, null);
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag3,
                ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.text_black), null,  null, null);

        // yCoordinate is null when the bean is null, and data may be null or empty; both are
        // handed on unchanged.
        BigDecimal simuLang = ChartViewUtil.simulate1PxHeight(context, yCoordinate);
        lineChartView.setRectList(ChartViewUtil.makeRectList(context, data, simuLang));
        lineChartView.setOnRectSelectListener(new HistogramView.OnRectSelectListener() {
            @Override
            public void onRectSelect(Rect rect) {
                // The cast assumes each bar's tag is a CoordinateData; the caption combines its
                // month-day date, its rate and the growth text from
                // FundDetailPeriodChart.getGrowthText.
                CoordinateData data = (CoordinateData) rect.getTag();
                viewHolder.setBackgroundResource(R.id.tv_select_info,
                        ResourceUtil.getFundGrowthTextColorRes(data.getDailygrowthRate()));
                ViewUtil.setHtmlText((TextView)viewHolder.getView(R.id.tv_select_info),
                        StringUtil.format(context, R.string.net_worth_chart_point_info,
                                DateUtil.toMonthDay(data.getTradingday()),
                                data.getRate(),
                                FundDetailPeriodChart.getGrowthText(context, data.getDailygrowthRate())));
            }
        });
    }

    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        super.onResetChartView(viewHolder);

        // The placeholder is set here by resource id, while bind looks the same string up first;
        // both show invalid_data.
        viewHolder.setText(R.id.tv_up, R.string.invalid_data);
        viewHolder.setText(R.id.tv_down, R.string.invalid_data);
        viewHolder.setText(R.id.tv_stable, R.string.invalid_data);

        HistogramView lineChartView = (HistogramView) viewHolder.getView(R.id.m_line_chart_view);
        lineChartView.setXAxis(null);
        lineChartView.setYAxis(null);
        lineChartView.setRectList(null);
    }
}

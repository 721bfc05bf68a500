/*
 * Draws daily figures as a histogram in the holder's chart view and shows a formatted caption for
 * whichever bar the user selects. On bind, a null bean clears the axes and bars; otherwise the
 * three protected factory methods, which subclasses may override, build the axes and bars, and a
 * select listener fills the caption. Reset clears the histogram and turns dragging off on the
 * view, while the dragEnable field keeps its value for the next bind.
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
import com.zq.widget.axis.XAxis;
import com.zq.widget.axis.YAxis;
import com.zq.widget.histogram.HistogramView;
import com.zq.widget.histogram.rect.Rect;

import java.util.List;

public class DailyIncomeChart extends FundDetailChart {

    /**
     * Applied to the view only during a bind with non-null data, so a change takes effect at the
     * next bind.
     */
    private boolean dragEnable = true;

    @Override
    protected void onBindChartView(final IViewHolder viewHolder,
                                             FundDetailChartBean chart) {
        final Context context = viewHolder.getView().getContext();

        HistogramView lineChartView = (HistogramView) viewHolder.getView(R.id.m_line_chart_view);

        // A null bean empties the histogram but leaves any earlier select listener and drag
        // setting on the view.
        if (chart == null) {
            lineChartView.setXAxis(null);
            lineChartView.setYAxis(null);
            lineChartView.setRectList(null);
        } else {
            lineChartView.setDragEnable(dragEnable);
            lineChartView.setXAxis(makeXAxis(context, chart));
            lineChartView.setYAxis(makeYAxis(context, chart));
            lineChartView.setRectList(makeRectList(context, chart));
            lineChartView.setOnRectSelectListener(new HistogramView.OnRectSelectListener() {
                @Override
                public void onRectSelect(Rect rect) {
                    // The cast assumes each bar's tag is a CoordinateData; both the caption
                    // background and text come from that point's daily growth rate, with the date
                    // as month and day and the rate formatted by getFundGrowthText using
                    // string_float_2 and a "+" argument.
                    CoordinateData data = (CoordinateData) rect.getTag();
                    viewHolder.setBackgroundResource(R.id.tv_select_info,
                            ResourceUtil.getFundGrowthTextColorRes(data.getDailygrowthRate()));
                    ViewUtil.setHtmlText((TextView)viewHolder.getView(R.id.tv_select_info),
                            StringUtil.format(context, R.string.daily_income_select_data,
                                    DateUtil.toMonthDay(data.getTradingday()),
                                    ViewUtil.getFundGrowthText(context, data.getDailygrowthRate(),
                                            R.string.string_float_2, "+", false)));
                }
            });
        }
    }

    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        super.onResetChartView(viewHolder);
        HistogramView lineChartView = (HistogramView) viewHolder.getView(R.id.m_line_chart_view);
        lineChartView.setXAxis(null);
        lineChartView.setYAxis(null);
        lineChartView.setRectList(null);
        // Reset forces dragging off on the view; the next bind with data sets it from dragEnable
        // again, which is true by default.
        lineChartView.setDragEnable(false);
    }

    protected XAxis makeXAxis(Context context, FundDetailChartBean chart) {
        return ChartViewUtil.makeDummyXAxis(chart, 1);
    }

    protected YAxis makeYAxis(Context context, FundDetailChartBean chart) {
        // Overridable; the default reads the bean's y coordinate, which makeRectList also uses for
        // its height unit.
        return ChartViewUtil.makeYAxis(chart.getyCoordinate());
    }

    protected List<Rect> makeRectList(Context context, FundDetailChartBean chart) {
        // Bar heights use a unit that simulate1PxHeight computes from the same y coordinate
        // makeYAxis uses.
        return ChartViewUtil.makeDummyRectList(context,
                chart.getCoordinateData(),
                ChartViewUtil.simulate1PxHeight(context, chart.getyCoordinate()));
    }

    public boolean isDragEnable() {
        return dragEnable;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }
}

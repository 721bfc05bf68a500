/*
 * Fills a fund-detail chart cell for per-ten-thousand-unit income. Binding sets the axes from the
 * bean, writes the newest point's date and value into a single text line, and draws one dark sky
 * blue line whose selected point updates an info label. Reset restores the placeholder text and
 * clears the axes and lines. The history link receives its listener only during the loading bind.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart.impl;

import android.content.Context;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.CoordinateData;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.math.BigDecimal;
import java.util.List;

/**
 * @desc : 万份收益的图表
 */

public class TenThousandIncomeChart extends FundDetailPeriodChart {

    public interface OnHistoryIncomeClickListener extends View.OnClickListener {
    }

    private OnHistoryIncomeClickListener onHistoryIncomeClickListener;

    @Override
    protected void onBindChartView(final IViewHolder viewHolder, FundDetailChartBean chartBean) {
        Context context = viewHolder.getView().getContext();
        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        // With a null bean the old axes stay until onResetChartView nulls them.
        if (null != chartBean) {
            lineChartView.setXAxis(ChartViewUtil.makeXAxis(chartBean));
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));

        }
        List<CoordinateData> coordinateDataList = null == chartBean ? null : chartBean.getCoordinateData();
        if (coordinateDataList != null && !coordinateDataList.isEmpty()) {
            // The text uses the last entry; with four points that is index 3.
            CoordinateData coordinateData = coordinateDataList.get(coordinateDataList.size() - 1);
            BigDecimal rate = coordinateData.getRate();
            String date = DateUtil.toMonthDay(coordinateData.getTradingday());
            // The value is first formatted by string_float_4 and then inserted, with the month-day
            // date, into the ten_thousand_income template.
            viewHolder.setText(R.id.tv_ten_thousand_income,  StringUtil.format(context, R.string.ten_thousand_income, date, StringUtil.format(context, R.string.string_float_4, rate)));
        } else {
            // Without points, both slots get the invalid-data placeholder, the same text reset
            // writes.
            viewHolder.setText(R.id.tv_ten_thousand_income, StringUtil.format(context, R.string.ten_thousand_income, context.getString(R.string.invalid_data),
                    context.getString(R.string.invalid_data)));
        }

        // A null coordinateDataList is passed straight to makeLine when the bean or its data is
        // missing.
        Line line = ChartViewUtil.makeLine(viewHolder.getView().getContext(), coordinateDataList,
                R.color.darkSkyBlue, true, R.color.darkSkyBlueAlpha33, R.color.darkSkyBlue, new Line.OnPointSelectListener() {
                    @Override
                    public void onPointSelect(Point point) {
                        CoordinateData data = (CoordinateData) point.getTag();
                        // The label color is picked from the point's rate, and the point's tag has
                        // to be a CoordinateData for the cast to succeed.
                        viewHolder.setBackgroundRes(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(data.getRate()));
                        viewHolder.setText(R.id.tv_select_info, StringUtil.format(context, R.string.ten_thousand_income_chart_ponit_info,
                                DateUtil.toMonthDay(data.getTradingday()), data.getRate()));
                    }
                });
        // The line is wrapped by ListUtil.toList with no null check; the chart gets whatever that
        // helper returns.
        lineChartView.setLineList(ListUtil.toList(line));
    }


    @Override
    protected void onBindLoading(IViewHolder viewHolder) {
        super.onBindLoading(viewHolder);
        // The listener stored at this call is attached, so set it before the loading state binds.
        viewHolder.setOnClickListener(R.id.tv_history_income,onHistoryIncomeClickListener);
    }

    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        // The parent reset runs first; afterwards the text, axes and lines are cleared so nothing
        // from an earlier bind remains.
        super.onResetChartView(viewHolder);
        Context context = viewHolder.getView().getContext();
        viewHolder.setText(R.id.tv_ten_thousand_income, StringUtil.format(context, R.string.ten_thousand_income,context.getString(R.string.invalid_data),
                context.getString(R.string.invalid_data)));
        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        lineChartView.setXAxis(null);
        lineChartView.setYAxis(null);
        lineChartView.setLineList(null);
    }

    public void setOnHistoryIncomeClickListener(OnHistoryIncomeClickListener onHistoryIncomeClickListener) {
        this.onHistoryIncomeClickListener = onHistoryIncomeClickListener;
    }
}

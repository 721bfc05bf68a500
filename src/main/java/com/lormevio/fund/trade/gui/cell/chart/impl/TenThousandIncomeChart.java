/*
 * Fills a fund-detail chart cell with income per ten thousand units. The axes come from the chart
 * bean, and one text shows the latest point's date and its value to four decimals. A filled
 * sky-blue line reports the selected point's date and value in a selection label. Binding loading
 * attaches the history-income click listener held in a field, and reset sets the text back to
 * placeholders and removes the axes and lines.
 */
package com.lormevio.fund.trade.gui.cell.chart.impl;

import android.content.Context;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.CoordinateData;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.utils.ChartViewUtil;
import com.lormevio.fund.trade.utils.DateUtil;
import com.lormevio.fund.trade.utils.ListUtil;
import com.lormevio.fund.trade.utils.ResourceUtil;
import com.lormevio.fund.trade.utils.StringUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.math.BigDecimal;
import java.util.List;

/**
 * 万份收益走势图
 */

public class TenThousandIncomeChart extends FundDetailPeriodChart {

    /**
     * Captured when loading is bound; a later change takes effect only on the next loading bind.
     */
    private OnHistoryIncomeClickListener onHistoryIncomeClickListener;

    @Override
    protected void onBindChartView(final IViewHolder viewHolder, FundDetailChartBean chartBean) {
        final Context context = viewHolder.getView().getContext();

        LineChartView chartView = viewHolder.getView(R.id.m_line_chart_view);

        // A null bean leaves the axes untouched, so axes from an earlier bind stay visible.
        if (chartBean != null) {
            chartView.setXAxis(ChartViewUtil.makeXAxis(chartBean));
            chartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));
        }

        // Null covers both a missing bean and a missing list; makeLine below receives that null
        // unchanged.
        List<CoordinateData> coordinateDatas = chartBean == null ? null : chartBean.getCoordinateData();

        if (coordinateDatas == null || coordinateDatas.isEmpty()) {
            // Both the date and the value slots get the invalid-data text.
            viewHolder.setText(R.id.tv_ten_thousand_income, StringUtil.format(context, R.string.ten_thousand_income, context.getString(R.string.invalid_data), context.getString(R.string.invalid_data)));
        } else {
            // The latest point is taken as the list's last element; with five points, for example,
            // that is index 4.
            CoordinateData lastCoordinateData = coordinateDatas.get(coordinateDatas.size() - 1);

            BigDecimal rate = lastCoordinateData.getRate();

            // The value is formatted first with a four-decimal float pattern, then placed into the
            // outer text next to the month-day date.
            viewHolder.setText(R.id.tv_ten_thousand_income, StringUtil.format(context, R.string.ten_thousand_income, DateUtil.toMonthDay(lastCoordinateData.getTradingday()), StringUtil.format(context, R.string.string_float_4, rate)));
        }

        chartView.setLineList(ListUtil.toList(ChartViewUtil.makeLine(viewHolder.getView().getContext(), coordinateDatas, R.color.darkSkyBlue, true, R.color.darkSkyBlueAlpha33, R.color.darkSkyBlue, new Line.OnPointSelectListener() {

            @Override
            public void onPointSelect(Point point) {
                // Relies on each point carrying its CoordinateData as its tag.
                CoordinateData coordinateData = (CoordinateData) point.getTag();

                viewHolder.setBackgroundRes(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(coordinateData.getRate()));
                viewHolder.setText(R.id.tv_select_info, StringUtil.format(context, R.string.ten_thousand_income_chart_ponit_info, DateUtil.toMonthDay(coordinateData.getTradingday()), coordinateData.getRate()));
            }

        })));
    }

    @Override
    protected void onBindLoading(IViewHolder viewHolder) {
        super.onBindLoading(viewHolder);
        viewHolder.setOnClickListener(R.id.tv_history_income, onHistoryIncomeClickListener);
    }

    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        // The base reset runs before the text and the chart are cleared.
        super.onResetChartView(viewHolder);

        Context context = viewHolder.getView().getContext();

        viewHolder.setText(R.id.tv_ten_thousand_income, StringUtil.format(context, R.string.ten_thousand_income, context.getString(R.string.invalid_data), context.getString(R.string.invalid_data)));

        LineChartView chartView = viewHolder.getView(R.id.m_line_chart_view);

        // Clearing both axes and the line list leaves the chart empty until the next data bind.
        chartView.setXAxis(null);
        chartView.setYAxis(null);
        chartView.setLineList(null);
    }

    public static interface OnHistoryIncomeClickListener extends View.OnClickListener {

    }

    public void setOnHistoryIncomeClickListener(OnHistoryIncomeClickListener onHistoryIncomeClickListener) {
        this.onHistoryIncomeClickListener = onHistoryIncomeClickListener;
    }
}

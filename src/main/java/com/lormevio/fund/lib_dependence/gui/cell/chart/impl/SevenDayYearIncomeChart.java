/*
 * Fills a fund-detail chart cell for the seven-day annualized income. Binding sets the axes from
 * the bean, writes the newest point's date and rate into the title, fills the one-year income
 * field with the invalid-data placeholder, and draws one orange line whose selected point updates
 * an info label. Reset restores the title placeholder and clears the chart. The history link is
 * wired during loading and can be hidden later through the holder from getChartViewHolder.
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
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.math.BigDecimal;
import java.util.List;

/**
 * @desc : 七日年化收益的图表
 */

public class SevenDayYearIncomeChart extends FundDetailPeriodChart {

    public interface OnHistoryIncomeClickListener extends View.OnClickListener {
    }

    private OnHistoryIncomeClickListener onHistoryIncomeClickListener;

    @Override
    protected void onBindChartView(final IViewHolder viewHolder, FundDetailChartBean chartBean) {
        Context context = viewHolder.getView().getContext();
        // Held as an AxisFrameView for the axis calls, but it is cast to LineChartView when lines
        // are set and on reset, so the layout view has to be a LineChartView.
        AxisFrameView lineChartView = (AxisFrameView) viewHolder.getView(R.id.m_line_chart_view);
        if (null != chartBean) {
            lineChartView.setXAxis(ChartViewUtil.makeXAxis(chartBean));
            lineChartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));
        }
        List<CoordinateData> coordinateDataList = null == chartBean ? null : chartBean.getCoordinateData();
        // In both branches tv_one_year_income receives only the invalid-data placeholder; no value
        // is computed for it here.
        if (coordinateDataList != null && !coordinateDataList.isEmpty()) {
            String invalidData = context.getResources().getString(R.string.invalid_data);
            // The newest value is the last entry; with five points that is index 4.
            CoordinateData coordinateData = coordinateDataList.get(coordinateDataList.size() - 1);
            BigDecimal rate = coordinateData.getRate();
            // The title template takes the month-day date and the rate passed through
            // getFundGrowthText with string_percent_4.
            ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_seven_day_year_income), StringUtil.format(context, R.string.seven_day_year_income_chart_title,
                    DateUtil.toMonthDay(coordinateData.getTradingday()),
                    ViewUtil.getFundGrowthText(context, rate, R.string.string_percent_4)));
            viewHolder.setText(R.id.tv_one_year_income, invalidData);
        } else {
            String invalidData = context.getResources().getString(R.string.invalid_data);
            // With no points, both title slots show the placeholder, matching what
            // onResetChartView writes.
            ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_seven_day_year_income)), StringUtil.format(context, R.string.seven_day_year_income_chart_title, invalidData, invalidData));
            viewHolder.setText(R.id.tv_one_year_income, invalidData);
        }
        // Here the rounded marker goes on tv_flag rather than on the title view.
        viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag, ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.darkSkyBlue), null, null, null);


        // The returned line goes to ListUtil.toList without a null check, so what happens with a
        // null line depends on that helper.
        Line line = ChartViewUtil.makeLine(viewHolder.getView().getContext(), coordinateDataList, R.color.orange,
                true, R.color.orange33, R.color.orange, new Line.OnPointSelectListener() {
                    @Override
                    public void onPointSelect(Point point) {
                        CoordinateData data = (CoordinateData) point.getTag();
                        // Both the label background and its text come from the point's rate; the
                        // tag must be a CoordinateData.
                        viewHolder.setBackgroundRes(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(data.getRate()));
                        viewHolder.setText(R.id.tv_select_info, StringUtil.format(context, R.string.seven_day_year_income_chart_ponit_info,
                                DateUtil.toMonthDay(data.getTradingday()), data.getRate()));
                    }
                });
        ((LineChartView) lineChartView).setLineList(ListUtil.toList(line));
    }

    @Override
    protected void onBindLoading(IViewHolder viewHolder) {
        super.onBindLoading(viewHolder);
        // The listener stored at this moment is attached; later setter calls apply only on the
        // next loading bind.
        viewHolder.setOnClickListener(R.id.tv_history_income, onHistoryIncomeClickListener);
    }

    @Override
    protected void onResetChartView(IViewHolder viewHolder) {
        // Reset does not touch tv_one_year_income, which keeps its last text.
        super.onResetChartView(viewHolder);
        Context context = viewHolder.getView().getContext();
        String invalidData = context.getResources().getString(R.string.invalid_data);
        ViewUtil.setHtmlText(((TextView) viewHolder.getView(R.id.tv_seven_day_year_income)), StringUtil.format(context, R.string.seven_day_year_income_chart_title, invalidData, invalidData));
        LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
        lineChartView.setXAxis(null);
        lineChartView.setYAxis(null);
        lineChartView.setLineList(null);
    }

    public void setOnHistoryIncomeClickListener(OnHistoryIncomeClickListener onHistoryIncomeClickListener) {
        this.onHistoryIncomeClickListener = onHistoryIncomeClickListener;
    }

    public void setHideHistoryIncome(boolean hide) {
        // GONE removes the link from layout instead of leaving an empty gap. This needs
        // getChartViewHolder to return a holder that is already bound.
        getChartViewHolder().setVisibility(R.id.tv_history_income, hide ? View.GONE : View.VISIBLE);
    }
}

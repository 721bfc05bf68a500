/*
 * Shows a fund's income trend in a RecyclerView cell as a single orange line chart together with
 * the latest income rate. Every GroupStateInterface call, keyed by a String, is passed straight to
 * InternalChart, an IncomeTrendChart that holds the states. onViewCreated hands the view holder to
 * that chart, and onBindData asks it to show. InternalChart fills the views when a bean is bound
 * or the chart is reset. Dragging on the chart writes the date and rate of the touched point into
 * tv_select_info.
 */
package com.lormevio.fund.lib_dependence.gui.cell;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.CoordinateData;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.gui.cell.chart.impl.IncomeTrendChart;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.GroupStateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupStateChangeListener;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.lormevio.fund.lib_dependence.utils.ChartViewUtil;
import com.lormevio.fund.lib_dependence.utils.DateUtil;
import com.lormevio.fund.lib_dependence.utils.ListUtil;
import com.lormevio.fund.lib_dependence.utils.ResourceUtil;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.lormevio.fund.lib_dependence.utils.ViewUtil;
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
 * 基金详情: 收益走势图
 */
public class IncomeTrendLineChartCell extends BaseCell implements GroupStateInterface<String, FundDetailChartBean> {

    /**
     * Holds all state for the cell; the cell keeps none itself and only forwards calls to it.
     */
    private InternalChart internalChart = new InternalChart();

    public IncomeTrendLineChartCell() {
        super(R.layout.cell_income_line_chart);
    }

    @Override
    public void onViewCreated(RVViewHolder holder) {
        super.onViewCreated(holder);
        internalChart.attachToViewHolder(holder);
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        internalChart.show();
    }

    @Nullable
    @Override
    public StateInterface<FundDetailChartBean> find(String s) {
        return internalChart.find(s);
    }

    @Override
    public void resetAll() {
        internalChart.resetAll();
    }

    @Override
    public void reset(String s) {
        internalChart.reset(s);
    }

    @Override
    public void reload(String s) {
        internalChart.reload(s);
    }

    @Override
    public void setStateSuccess(String s, FundDetailChartBean bean) {
        internalChart.setStateSuccess(s, bean);
    }

    @Override
    public void setStateError(String s) {
        internalChart.setStateError(s);
    }

    @Override
    public void reset(String s, boolean b) {
        internalChart.reset(s, b);
    }

    @Override
    public void setStateSuccess(String s, FundDetailChartBean bean, boolean b) {
        internalChart.setStateSuccess(s, bean, b);
    }

    @Override
    public void setStateError(String s, boolean b) {
        internalChart.setStateError(s, b);
    }

    @Override
    public void setOnGroupStateChangeListener(OnGroupStateChangeListener<String, FundDetailChartBean> listener) {
        internalChart.setOnGroupStateChangeListener(listener);
    }

    @Override
    public void setOnGroupRequestDataListener(OnGroupRequestDataListener<String, StateInterface<FundDetailChartBean>> listener) {
        internalChart.setOnGroupRequestDataListener(listener);
    }

    public void setChartDragListener(ChartDragListener listener) {
        internalChart.setChartDragListener(listener);
    }

    /**
     * Supplies the layout for IncomeTrendChart's two hooks, onBindChartView for a bound bean and
     * onResetChartView for a reset.
     */
    class InternalChart extends IncomeTrendChart {

        @Override
        protected void onBindChartView(IViewHolder holder, final FundDetailChartBean fundDetailChartBean) {
            holder.setVisibility(R.id.ll_container, View.GONE);
            holder.setVisibility(R.id.tv_income_rate, View.VISIBLE);

            List<CoordinateData> coordinateDataList = fundDetailChartBean.getCoordinateData();

            if (ListUtil.isEmpty(coordinateDataList)) {
                fillIncomeRate(holder, null);
            } else {
                // The last entry is taken as the latest value; for example, with three points the
                // third point's rate is shown.
                fillIncomeRate(holder, coordinateDataList.get(coordinateDataList.size() - 1));
            }

            Context context = holder.getView().getContext();

            final LineChartView chartView = (LineChartView) holder.getView(R.id.m_line_chart_view);
            chartView.setXAxis(ChartViewUtil.makeXAxis(fundDetailChartBean));
            chartView.setYAxis(ChartViewUtil.makeYAxis(fundDetailChartBean.getyCoordinate()));

            // The same latest rate goes into tv_fund_income, and a size of 0 passes null instead.
            int size = coordinateDataList == null ? 0 : coordinateDataList.size();
            if (size <= 0) {
                ViewUtil.setFundGrowthPercentText((TextView) holder.getView(R.id.tv_fund_income), null);
            } else {
                BigDecimal rate = coordinateDataList.get(coordinateDataList.size() - 1).getRate();
                ViewUtil.setFundGrowthPercentText((TextView) holder.getView(R.id.tv_fund_income), rate);
            }


            holder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_flag, ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.orange), null, null, null);
            //创建线
            List<Line> lineList = new ArrayList<>();
            Line fundLine = ChartViewUtil.makeLine(holder.getView().getContext(), coordinateDataList, R.color.orange, false, 0, 0, null);
            // The line is added only when makeLine returns one, so the chart may receive an empty
            // list.
            if (fundLine != null) {
                lineList.add(fundLine);
            }
            chartView.setLineList(lineList);

            // Keeps the listener already set on the view and calls it first in each callback, so
            // this wrapper adds to it rather than replacing it. Because onStart also runs
            // onDragging, the earlier listener receives onStart and then onDragging for the same
            // touch.
            final AxisFrameView.OnDragStateChangeListener rawListener = chartView.getOnDragStateChangeListener();
            chartView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
                @Override
                public void onStart(float downX, float downY) {
                    if (rawListener != null) {
                        rawListener.onStart(downX, downY);
                    }
                    onDragging(downX, downY);
                }

                @Override
                public void onDragging(float downX, float downY) {
                    if (rawListener != null) {
                        rawListener.onDragging(downX, downY);
                    }

                    CoordinateData beanInfo = null;
                    if (fundLine != null) {
                        beanInfo = (CoordinateData) fundLine.findPointAt(downX, chartView).getTag();
                    }
                    // When fundLine is null or the found point carries no tag, tv_select_info
                    // keeps its last text.
                    if (beanInfo == null) {
                        return;
                    }
                    // ResourceUtil picks the background resource from the rate. The text then
                    // combines the trading day, as month and day, with the growth text.
                    holder.setBackgroundResource(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(beanInfo.getRate()));
                    String tempText = StringUtil.format(context, R.string.income_chart_point_info2,
                            DateUtil.toMonthDay(beanInfo.getTradingday()),
                            getGrowthText(context, beanInfo.getRate()));
                    ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_select_info), tempText);
                }

                @Override
                public void onStop() {
                    if (rawListener != null) {
                        rawListener.onStop();
                    }
                }
            });

        }

        @Override
        protected void onResetChartView(IViewHolder holder) {
            super.onResetChartView(holder);
            holder.getView().setBackgroundResource(R.color.colorWhite);
            holder.setVisibility(R.id.ll_container, View.GONE);
            holder.setVisibility(R.id.tv_income_rate, View.VISIBLE);
            fillIncomeRate(holder, null);
        }

        /**
         * Nests two formats. The percent string of the rate goes into a growth resource chosen
         * from the rate, and that result goes into R.string.income_rate. A null coordinate passes
         * null to both choices, so the reset and empty cases still get text.
         */
        private void fillIncomeRate(IViewHolder holder, @Nullable CoordinateData coordinateData) {
            Context context = holder.getView().getContext();
            ViewUtil.setHtmlText((TextView) holder.getView(R.id.tv_income_rate), StringUtil.format(context, R.string.income_rate,
                    StringUtil.format(context, ResourceUtil.getFundGrowthTextRes(coordinateData == null ? null : coordinateData.getRate()),
                            StringUtil.toNonNullString(context, R.string.string_percent_2, coordinateData == null ? null : coordinateData.getRate()))));
        }
    }
}

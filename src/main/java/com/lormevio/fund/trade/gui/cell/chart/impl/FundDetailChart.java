/*
 * Renders the single-state chart lifecycle into a shared layout of loading, error, empty and chart
 * views. The binder built here shows exactly one of those four views per state and then calls a
 * hook: loading, error and empty each default to onResetChartView, and data goes to the abstract
 * onBindChartView. Every bind is skipped while no view holder is attached. During a drag on the
 * chart it shows the selection label and passes start and stop on to an optional drag listener.
 */
package com.lormevio.fund.trade.gui.cell.chart.impl;

import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.gui.cell.chart.StateChart;
import com.lormevio.fund.trade.gui.cell.state.StateDataBinder;
import com.lormevio.fund.trade.gui.cell.state.StateHelper;
import com.lormevio.fund.trade.thirdparty.linechart.ChartDragListener;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.AxisFrameView;

public abstract class FundDetailChart extends StateChart<FundDetailChartBean> {


    /**
     * Read when a drag starts or stops rather than at bind time, so it can be set after the chart
     * is bound.
     */
    private ChartDragListener chartDragListener;


    @Override
    protected StateDataBinder<FundDetailChartBean> onCreateDataBinder(StateChart<FundDetailChartBean> stateChart) {
        return new StateDataBinder<FundDetailChartBean>() {
            @Override
            public void bindWidthStateLoading(StateHelper<FundDetailChartBean> fundDetailChartBeanStateHelper) {

                // A detached chart ignores the bind; StateChart.show calls dispatchStateBind again
                // once the view is visible.
                IViewHolder viewHolder = getChartViewHolder();
                if (viewHolder == null) {
                    return;
                }

                viewHolder.setVisibility(R.id.view_loading, View.VISIBLE);
                viewHolder.setVisibility(R.id.view_error, View.GONE);
                viewHolder.setVisibility(R.id.view_empty, View.GONE);
                viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);

                onBindLoading(viewHolder);
            }

            @Override
            public void bindWidthStateError(StateHelper<FundDetailChartBean> fundDetailChartBeanStateHelper) {
                IViewHolder viewHolder = getChartViewHolder();
                if (viewHolder == null) {
                    return;
                }

                viewHolder.setVisibility(R.id.view_loading, View.GONE);
                viewHolder.setVisibility(R.id.view_error, View.VISIBLE);
                viewHolder.setVisibility(R.id.view_empty, View.GONE);
                viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);

                View view = viewHolder.getView();

                // The whole cell becomes a retry button: a tap asks the helper that reported the
                // error to reload.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        fundDetailChartBeanStateHelper.reload();
                    }
                });

                onBindError(viewHolder);
            }

            @Override
            public void bindEmptyData(StateHelper<FundDetailChartBean> fundDetailChartBeanStateHelper) {
                IViewHolder viewHolder = getChartViewHolder();
                if (viewHolder == null) {
                    return;
                }

                viewHolder.setVisibility(R.id.view_loading, View.GONE);
                viewHolder.setVisibility(R.id.view_error, View.GONE);
                viewHolder.setVisibility(R.id.view_empty, View.VISIBLE);
                viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);

                onBindEmpty(viewHolder);
            }

            @Override
            public void bindData(StateHelper<FundDetailChartBean> fundDetailChartBeanStateHelper, FundDetailChartBean data) {

                IViewHolder viewHolder = getChartViewHolder();
                if (viewHolder == null) {
                    return;
                }

                viewHolder.setVisibility(R.id.view_loading, View.GONE);
                viewHolder.setVisibility(R.id.view_error, View.GONE);
                viewHolder.setVisibility(R.id.view_empty, View.GONE);
                viewHolder.setVisibility(R.id.m_line_chart_view, View.VISIBLE);
                // Clears the retry click left by the error state so taps on loaded data do not
                // reload.
                viewHolder.getView().setOnClickListener(null);
                AxisFrameView convertView = (AxisFrameView) viewHolder.getView(R.id.m_line_chart_view);
                // Replaces any earlier drag listener on each bind; onDragging is left empty, so
                // only start and stop toggle tv_select_info.
                convertView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
                    @Override
                    public void onStart(float x, float y) {
                        viewHolder.setVisibility(R.id.tv_select_info, View.VISIBLE);
                        if (chartDragListener != null) {
                            chartDragListener.onStart();
                        }
                    }

                    @Override
                    public void onDragging(float x, float y) {

                    }

                    @Override
                    public void onStop() {
                        viewHolder.setVisibility(R.id.tv_select_info, View.GONE);
                        if (chartDragListener != null) {
                            chartDragListener.onStop();
                        }
                    }
                });

                onBindChartView(viewHolder, data);
            }

            // A null bean, a null coordinate list or an empty list all count as empty; a bean with
            // zero points is empty even if its axes are set.
            @Override
            public boolean isEmpty(FundDetailChartBean fundDetailChartBean) {
                return fundDetailChartBean == null || fundDetailChartBean.getCoordinateData() == null || fundDetailChartBean.getCoordinateData().isEmpty();
            }
        };
    }


    /**
     * By default all three non-data states go through onResetChartView, so a subclass that
     * overrides only that method clears its chart for each of them.
     */
    protected void onBindEmpty(IViewHolder emptyViewHolder) {
        onResetChartView(emptyViewHolder);
    }

    protected void onBindError(IViewHolder errorViewHolder) {
        onResetChartView(errorViewHolder);
    }

    protected void onBindLoading(IViewHolder errorViewHolder) {
        onResetChartView(errorViewHolder);
    }

    public void setChartDragListener(ChartDragListener chartDragListener) {
        this.chartDragListener = chartDragListener;
    }


    /**
     * Does nothing here; subclasses clear their own widgets.
     */
    protected void onResetChartView(IViewHolder errorViewHolder) {

    }

    /**
     * Package-private, so implementations must sit in this package; it is called only after the
     * chart view has been made visible.
     */
    abstract void onBindChartView(IViewHolder viewHolder, FundDetailChartBean data);
}

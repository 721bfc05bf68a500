/*
 * Base for a chart cell whose data is a FundDetailChartBean. The state binder it creates switches
 * one layout between four panels (loading, error, empty and chart) and shows exactly one of them
 * per state. It then hands each state to an overridable hook. The loading, error and empty hooks
 * all fall through to onResetChartView, so a subclass clears its widgets in one place. The data
 * state first installs a drag listener on the chart view and then calls the abstract
 * onBindChartView. That listener shows the selection info view while a drag lasts and forwards
 * start and stop to the ChartDragListener last given to setChartDragListener.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart.impl;

import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.gui.cell.chart.StateChart;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.AxisFrameView;

//走势图
public abstract class FundDetailChart extends StateChart<FundDetailChartBean> {
	@Override
	protected StateDataBinder<FundDetailChartBean> onCreateDataBinder(StateChart<FundDetailChartBean> chart) {
		return new StateDataBinder<FundDetailChartBean>() {
			@Override
			public void bindWidthStateLoading(final StateHelper<FundDetailChartBean> stateHelper) {
				// Each state callback returns early when no view holder is available, so binding
				// before the cell's view exists changes nothing.
				final IViewHolder viewHolder = getChartViewHolder();
				if (viewHolder == null) return;
				viewHolder.setVisibility(R.id.view_loading, View.VISIBLE);
				viewHolder.setVisibility(R.id.view_error, View.GONE);
				viewHolder.setVisibility(R.id.view_empty, View.GONE);
				viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);
				onBindLoading(viewHolder);
			}

			@Override
			public void bindWidthStateError(final StateHelper<FundDetailChartBean> stateHelper) {
				final IViewHolder viewHolder = getChartViewHolder();
				if (viewHolder == null) return;
				viewHolder.setVisibility(R.id.view_loading, View.GONE);
				viewHolder.setVisibility(R.id.view_error, View.VISIBLE);
				viewHolder.setVisibility(R.id.view_empty, View.GONE);
				viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);
				// In the error state the whole item view becomes a retry button. bindData later
				// removes this listener, so a tap on a loaded chart does not trigger a reload.
				viewHolder.getView().setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						stateHelper.reload();
					}
				});
				onBindError(viewHolder);
			}

			@Override
			public void bindEmptyData(StateHelper<FundDetailChartBean> stateHelper) {
				final IViewHolder viewHolder = getChartViewHolder();
				if (viewHolder == null) return;
				viewHolder.setVisibility(R.id.view_loading, View.GONE);
				viewHolder.setVisibility(R.id.view_error, View.GONE);
				viewHolder.setVisibility(R.id.view_empty, View.VISIBLE);
				viewHolder.setVisibility(R.id.m_line_chart_view, View.GONE);
				onBindEmpty(viewHolder);
			}

			@Override
			public boolean isEmpty(FundDetailChartBean chartBean) {
				// A null bean, a null coordinate list and an empty list all count as empty.
				return chartBean == null || chartBean.getCoordinateData() == null || chartBean.getCoordinateData().isEmpty();
			}

			@Override
			public void bindData(final StateHelper<FundDetailChartBean> stateHelper, FundDetailChartBean chartBean) {
				final IViewHolder viewHolder = getChartViewHolder();
				if (viewHolder == null) return;
				viewHolder.setVisibility(R.id.view_loading, View.GONE);
				viewHolder.setVisibility(R.id.view_error, View.GONE);
				viewHolder.setVisibility(R.id.view_empty, View.GONE);
				viewHolder.setVisibility(R.id.m_line_chart_view, View.VISIBLE);
				viewHolder.getView().setOnClickListener(null);

				AxisFrameView axisFrameView = (AxisFrameView) viewHolder.getView(R.id.m_line_chart_view);
				// The listener is replaced on every data bind. It reads the chartDragListener
				// field when an event fires, so a listener set after binding still receives start
				// and stop.
				axisFrameView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
					@Override
					public void onStart(float x, float y) {
						viewHolder.setVisibility(R.id.tv_select_info, View.VISIBLE);
						ChartDragListener chartDragListener = FundDetailChart.this.chartDragListener;
						if(chartDragListener != null) chartDragListener.onStart();
					}

					@Override
					public void onDragging(float x, float y) {

					}

					@Override
					public void onStop() {
						viewHolder.setVisibility(R.id.tv_select_info, View.GONE);
						ChartDragListener chartDragListener = FundDetailChart.this.chartDragListener;
						if(chartDragListener != null) chartDragListener.onStop();
					}
				});

				// This runs last, so the implementation finds the drag listener already on the
				// chart view and can wrap it rather than have it overwritten.
				onBindChartView(viewHolder, chartBean);
			}
		};
	}

	/**
	 * Optional observer of drag start and stop. When it is null, only the selection info view is
	 * toggled.
	 */
	private ChartDragListener chartDragListener;

	protected abstract void onBindChartView(IViewHolder viewHolder, FundDetailChartBean chartBean);

	protected void onBindEmpty(IViewHolder viewHolder) {
		onResetChartView(viewHolder);
	}

	protected void onBindError(IViewHolder viewHolder) {
		onResetChartView(viewHolder);
	}

	protected void onBindLoading(IViewHolder viewHolder) {
		onResetChartView(viewHolder);
	}

	/**
	 * Empty by default; subclasses override it to clear values left over from a previous data
	 * bind.
	 */
	protected void onResetChartView(IViewHolder viewHolder){

	}

	public void setChartDragListener(ChartDragListener chartDragListener) {
		this.chartDragListener = chartDragListener;
	}
}

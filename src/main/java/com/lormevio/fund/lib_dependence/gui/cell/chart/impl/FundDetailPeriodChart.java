/*
 * Same four-state binding as FundDetailChart, but for a PeriodChart of FundDetailChartBean. Here
 * onCreateDataBinder is final, so subclasses shape only the hooks. Loading, error and empty each
 * show their single panel and fall through to onResetChartView. The data state hides the other
 * panels, removes the retry click and installs a drag listener that toggles the selection info
 * view and notifies the optional ChartDragListener. It then calls onBindChartView. getGrowthText
 * is a shared formatter that subclasses use to turn a rate into a signed percentage string for
 * their selection text.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart.impl;

import android.content.Context;
import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.gui.cell.chart.PeriodChart;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.thirdparty.linechart.ChartDragListener;
import com.lormevio.fund.lib_dependence.utils.StringUtil;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.AxisFrameView;

import java.math.BigDecimal;

/**
 * 数据类型属于 FundDetailChartBean
 */
public abstract class FundDetailPeriodChart extends PeriodChart<FundDetailChartBean> {
	@Override
	protected final StateDataBinder<FundDetailChartBean> onCreateDataBinder(PeriodChart<FundDetailChartBean> chart) {
		return new StateDataBinder<FundDetailChartBean>() {
			@Override
			public void bindWidthStateLoading(final StateHelper<FundDetailChartBean> stateHelper) {
				// Returns early when the cell has no view holder yet; none of the visibility
				// changes or hooks run then.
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
				// Tapping anywhere on the item in the error state calls reload on the state
				// helper. The data state clears this by setting a null listener.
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
				return chartBean == null || chartBean.getCoordinateData() == null|| chartBean.getCoordinateData().isEmpty();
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
				// This is installed before onBindChartView, so a subclass such as IncomeTrendChart
				// can fetch it with getOnDragStateChangeListener and wrap it. In the reverse
				// order, this listener would overwrite the subclass wrapper.
				axisFrameView.setOnDragStateChangeListener(new AxisFrameView.OnDragStateChangeListener() {
					@Override
					public void onStart(float x, float y) {
						viewHolder.setVisibility(R.id.tv_select_info, View.VISIBLE);
						// The field is read when the drag starts, not at bind time, so
						// setChartDragListener can be called at any time.
						ChartDragListener chartDragListener = FundDetailPeriodChart.this.chartDragListener;
						if(chartDragListener != null) chartDragListener.onStart();
					}

					@Override
					public void onDragging(float x, float y) {

					}

					@Override
					public void onStop() {
						viewHolder.setVisibility(R.id.tv_select_info, View.GONE);
						ChartDragListener chartDragListener = FundDetailPeriodChart.this.chartDragListener;
						if(chartDragListener != null) chartDragListener.onStop();
					}
				});

				onBindChartView(viewHolder, chartBean);
			}
		};
	}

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

	protected void onResetChartView(IViewHolder viewHolder){

	}

	/**
	 * A null rate gives the invalid_data text. Otherwise the rate goes through the
	 * string_percent_2 format, with a leading plus only when it is greater than zero. compareTo
	 * ignores scale, so 0.00 counts as zero and gets no plus, while 1.5 yields a plus followed by
	 * the formatted value.
	 */
	protected static String getGrowthText(Context context, BigDecimal rate) {
		if (rate == null) {
			return context.getResources().getString(R.string.invalid_data);
		} else {
			if (rate.compareTo(new BigDecimal(0)) > 0) {
				return "+" + StringUtil.format(context, R.string.string_percent_2, rate);
			} else {
				return StringUtil.format(context, R.string.string_percent_2, rate);
			}
		}
	}

	/**
	 * Stores the observer that the drag listener reads; passing null stops notifications.
	 */
	public void setChartDragListener(ChartDragListener chartDragListener) {
		this.chartDragListener = chartDragListener;
	}
}

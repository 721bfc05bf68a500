/*
 * Renders an estimated net worth chart with one line built from the bean's coordinate data. A
 * summary label shows the last point's month-day, rate and signed daily growth. When there are no
 * points, or the state is reset, it shows three invalid_data placeholders instead. Selecting a
 * point on the line fills the selection info view with that point's HH:mm time, rate and daily
 * growth, with a background chosen by the growth. In the loading state it also binds an
 * explanation text whose link click is forwarded to the OnEstimateNetWorthClickListener, if one is
 * set.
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
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.widget.linechart.LineChartView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 净值估算图
 */
public class NetWorthEstimateChart extends FundDetailChart {
	@Override
	protected void onBindChartView(IViewHolder viewHolder, FundDetailChartBean chartBean) {
		final Context context = viewHolder.getView().getContext();
		List<CoordinateData> dataList = chartBean == null ? null : chartBean.getCoordinateData();

		// The placeholder uses the same format as the data text, with invalid_data in all three
		// slots, matching what onResetChartView writes.
		if (ListUtil.isEmpty(dataList)){
			ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_net_worth),
					StringUtil.format(context, R.string.estimate_net_worth_data,
							context.getResources().getString(R.string.invalid_data),
							context.getResources().getString(R.string.invalid_data),
							context.getResources().getString(R.string.invalid_data)));
		}else {
			// The last element supplies the summary, so the label reports the final point of the
			// list.
			CoordinateData lastCoordinateData = dataList.get(dataList.size() - 1);
			ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_net_worth),
					StringUtil.format(context, R.string.estimate_net_worth_data,
							DateUtil.toMonthDay(lastCoordinateData.getTradingday()),
							StringUtil.toNonNullString(context, R.string.string_float_4,
									lastCoordinateData.getRate()),
							ViewUtil.getFundGrowthText(context, lastCoordinateData.getDailygrowthRate(),
									R.string.string_percent_2,
									"+")));
		}

		LineChartView lineChartView = (LineChartView) viewHolder.getView(R.id.m_line_chart_view);
		if (chartBean != null) {
			// The x axis is built from the bean's xCoordinate through the estimate-specific
			// builder, unlike IncomeTrendChart, which builds it from the whole bean.
			lineChartView.setXAxis(ChartViewUtil.makeEstimateNetWorthXAxis(chartBean.getxCoordinate()));
			lineChartView.setYAxis(ChartViewUtil.makeYAxis(chartBean.getyCoordinate()));
		}

		if (ListUtil.isEmpty(dataList)){
			// An empty list clears any lines from a previous bind instead of leaving them on
			// screen.
			lineChartView.setLineList(null);
		}else {
			Line line = ChartViewUtil.makeEstimateNetWorthLine(context, dataList, new Line.OnPointSelectListener() {
				@Override
				public void onPointSelect(Point point) {
					// Each point's tag is the CoordinateData it was built from. The selection text
					// and background therefore use that point's time, rate and daily growth.
					CoordinateData coordinateData = (CoordinateData)point.getTag();
					viewHolder.setBackgroundResource(R.id.tv_select_info, ResourceUtil.getFundGrowthTextColorRes(coordinateData.getDailygrowthRate()));

					ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_select_info),
							StringUtil.format(context, R.string.estimate_net_worth_select_data,
									DateUtil.toHHmm(coordinateData.getTradingday()),
									StringUtil.toNonNullString(context, R.string.string_float_4, coordinateData.getRate()),
									ViewUtil.getFundGrowthText(context, coordinateData.getDailygrowthRate(), R.string.string_percent_2,
											"+", false)));
				}
			});

			ArrayList<Line> lines = new ArrayList<>();
			lines.add(line);
			lineChartView.setLineList(lines);

		}
	}

	@Override
	protected void onBindLoading(IViewHolder viewHolder) {
		// Calling super first triggers onResetChartView, so the placeholder summary is written
		// before the explanation text and flag drawable are set.
		super.onBindLoading(viewHolder);

		Context context = viewHolder.getView().getContext();

		ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_net_worth_explain),
				context.getResources().getString(R.string.estimate_net_worth_explain),
				new URLSpanWrapper.OnClickListener() {
		@Override
		public void onClick(View view, String url) {
			// The field is read on click, so a listener set after this bind still receives the
			// click. The link url is ignored and only the view is passed on.
			if (onEstimateNetWorthClickListener != null){
				onEstimateNetWorthClickListener.onClick(view);
			}
		}
	});

		viewHolder.setCompoundDrawablesWithIntrinsicBounds(R.id.tv_estimate_net_worth,
				ResourceUtil.getDrawableWithFillColor(context, R.drawable.label_round_rect, R.color.darkSkyBlue), null, null, null);
	}

	@Override
	protected void onResetChartView(IViewHolder viewHolder) {
		super.onResetChartView(viewHolder);

		Context context = viewHolder.getView().getContext();

		ViewUtil.setHtmlText((TextView) viewHolder.getView(R.id.tv_estimate_net_worth),
				StringUtil.format(context, R.string.estimate_net_worth_data,
						context.getResources().getString(R.string.invalid_data),
						context.getResources().getString(R.string.invalid_data),
						context.getResources().getString(R.string.invalid_data)));
	}

	/**
	 * Receives clicks on the explanation link; when it is null, those clicks do nothing.
	 */
	private OnEstimateNetWorthClickListener onEstimateNetWorthClickListener;

	public void setOnEstimateNetWorthClickListener(OnEstimateNetWorthClickListener onEstimateNetWorthClickListener) {
		this.onEstimateNetWorthClickListener = onEstimateNetWorthClickListener;
	}

	/**
	 * Adds no methods to View.OnClickListener; it serves as the distinct parameter type for
	 * setOnEstimateNetWorthClickListener.
	 */
	public interface OnEstimateNetWorthClickListener extends View.OnClickListener {

	}
}

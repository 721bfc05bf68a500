/*
 * Holds the view holder a chart draws into and passes show and hide calls to one optional
 * visibility listener. Subclasses attach a view or view holder first, then call show or hide;
 * detach drops the holder, so later getChartViewHolder calls return null.
 */
package com.lormevio.fund.trade.gui.cell.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

public class AbstractChart implements ChartInterface {

    private IViewHolder chartViewHolder;
    private OnVisibilityChangeListener onVisibilityChangeListener;

    /**
     * Wraps a bare view with RVViewHolder.create and passes it through attachToViewHolder, so a
     * subclass override of that method also runs on this path.
     */
    public void attachToView(View chartView) {
        attachToViewHolder(RVViewHolder.create(chartView));
    }

    public void attachToViewHolder(IViewHolder chartViewHolder) {
        this.chartViewHolder = chartViewHolder;
    }

    public void detach() {
        this.chartViewHolder = null;
    }

    @Nullable
    public IViewHolder getChartViewHolder() {
        return chartViewHolder;
    }

    /**
     * Subclasses must call super so the listener is still notified when they override show or
     * hide.
     */
    @Override
    @CallSuper
    public void show() {
        if (onVisibilityChangeListener != null) {
            onVisibilityChangeListener.onShow(this);
        }
    }

    @Override
    @CallSuper
    public void hide() {
        if (onVisibilityChangeListener != null) {
            onVisibilityChangeListener.onHilde(this);
        }
    }

    public OnVisibilityChangeListener getOnVisibilityChangeListener() {
        return onVisibilityChangeListener;
    }

    public void setOnVisibilityChangeListener(OnVisibilityChangeListener onVisibilityChangeListener) {
        this.onVisibilityChangeListener = onVisibilityChangeListener;
    }
}

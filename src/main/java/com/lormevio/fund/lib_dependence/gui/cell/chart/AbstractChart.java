/*
 * Base chart that keeps an optional view holder and a visibility listener, and notifies that
 * listener whenever show or hide is called. A chart is bound either to a raw View, which is
 * wrapped in a view holder, or directly to a holder. detach clears the holder, so
 * getChartViewHolder returns null before attach and after detach.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart;

import android.support.annotation.CallSuper;
import android.support.annotation.Nullable;
import android.view.View;

import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

public class AbstractChart implements ChartInterface {

    private OnVisibilityChangeListener onVisibilityChangeListener;
    private IViewHolder chartViewHolder;

    /**
     * Wraps the view through RVViewHolder.create, so subclasses that override attachToViewHolder
     * also see views attached this way.
     */
    public void attachToView(View view) {
        attachToViewHolder(RVViewHolder.create(view));
    }

    public void attachToViewHolder(IViewHolder viewHolder) {
        this.chartViewHolder = viewHolder;
    }

    public void detach() {
        this.chartViewHolder = null;
    }

    @Nullable
    public IViewHolder getChartViewHolder() {
        return chartViewHolder;
    }

    /**
     * Subclasses must call through so the listener hears about every show; with no listener set,
     * nothing happens here.
     */
    @Override
    @CallSuper
    public void show() {
        if (onVisibilityChangeListener != null) {
            onVisibilityChangeListener.onShow(this);
        }
    }

    /**
     * Same rule as show: overriding code must call through so the listener receives onHilde.
     */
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

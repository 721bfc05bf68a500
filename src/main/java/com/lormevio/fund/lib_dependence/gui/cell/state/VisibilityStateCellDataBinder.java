/*
 * Switches a cell's loading, empty, error and content views so that each state bind shows exactly
 * one of them and hides the other three with GONE. Subclasses supply the four views from a holder;
 * any of them may be null and is then skipped.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * Adds view switching to the cell binder; in the loading, error and empty binds the parent's steps
 * run before the views change.
 */
public abstract class VisibilityStateCellDataBinder<T> extends StateCellDataBinder<T> {

    /**
     * Subclasses that override a bind method must call super, as marked, or the views will not
     * switch.
     */
    @CallSuper
    @Override
    public void bindWidthStateLoading(StateCell<T> cell, RVViewHolder holder) {
        super.bindWidthStateLoading(cell, holder);
        setViewVisibility(getLoadingView(holder), View.VISIBLE);
        setViewVisibility(getEmptyView(holder), View.GONE);
        setViewVisibility(getErrorView(holder), View.GONE);
        setViewVisibility(getContentView(holder), View.GONE);
    }

    @CallSuper
    @Override
    public void bindWidthStateError(StateCell<T> cell, RVViewHolder holder) {
        super.bindWidthStateError(cell, holder);
        setViewVisibility(getLoadingView(holder), View.GONE);
        setViewVisibility(getEmptyView(holder), View.GONE);
        setViewVisibility(getErrorView(holder), View.VISIBLE);
        setViewVisibility(getContentView(holder), View.GONE);
    }

    @CallSuper
    @Override
    public void bindEmptyData(StateCell<T> cell, RVViewHolder holder) {
        super.bindEmptyData(cell, holder);
        setViewVisibility(getLoadingView(holder), View.GONE);
        setViewVisibility(getEmptyView(holder), View.VISIBLE);
        setViewVisibility(getErrorView(holder), View.GONE);
        setViewVisibility(getContentView(holder), View.GONE);
    }

    @CallSuper
    @Override
    public void bindData(StateCell<T> cell, RVViewHolder holder, @NonNull T data) {
        setViewVisibility(getLoadingView(holder), View.GONE);
        setViewVisibility(getEmptyView(holder), View.GONE);
        setViewVisibility(getErrorView(holder), View.GONE);
        setViewVisibility(getContentView(holder), View.VISIBLE);
    }

    /**
     * Null views are ignored, so a layout may omit any of the four.
     */
    private static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Called on each bind with the current holder; a null result leaves that view untouched.
     */
    public abstract View getLoadingView(IViewHolder holder);

    public abstract View getEmptyView(IViewHolder holder);

    public abstract View getErrorView(IViewHolder holder);

    public abstract View getContentView(IViewHolder holder);
}

/*
 * Shows one of the loading, empty, error and content views for each bound state and hides the
 * other three. Subclasses only supply how each view is found in the holder. Overrides are marked
 * to call super so this switching still happens.
 */
package com.lormevio.fund.trade.gui.cell.state;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * 基于View显示的数据绑定器
 */

public abstract class VisibilityStateCellDataBinder<T> extends StateCellDataBinder<T> {

    @Override
    @CallSuper
    public void bindWidthStateLoading(StateCell<T> stateCell, RVViewHolder viewHolder) {
        super.bindWidthStateLoading(stateCell, viewHolder);

        setViewVisibility(getLoadingView(viewHolder), View.VISIBLE);
        // GONE rather than INVISIBLE, so hidden state views take no layout space.
        setViewVisibility(getEmptyView(viewHolder), View.GONE);
        setViewVisibility(getErrorView(viewHolder), View.GONE);
        setViewVisibility(getContentView(viewHolder), View.GONE);
    }

    @Override
    @CallSuper
    public void bindWidthStateError(StateCell<T> stateCell, RVViewHolder viewHolder) {
        super.bindWidthStateError(stateCell, viewHolder);

        setViewVisibility(getLoadingView(viewHolder), View.GONE);
        setViewVisibility(getEmptyView(viewHolder), View.GONE);
        setViewVisibility(getErrorView(viewHolder), View.VISIBLE);
        setViewVisibility(getContentView(viewHolder), View.GONE);
    }

    @Override
    @CallSuper
    public void bindEmptyData(StateCell<T> stateCell, RVViewHolder viewHolder) {
        super.bindEmptyData(stateCell, viewHolder);

        setViewVisibility(getLoadingView(viewHolder), View.GONE);
        setViewVisibility(getEmptyView(viewHolder), View.VISIBLE);
        setViewVisibility(getErrorView(viewHolder), View.GONE);
        setViewVisibility(getContentView(viewHolder), View.GONE);
    }

    @Override
    @CallSuper
    public void bindData(StateCell<T> stateCell, RVViewHolder viewHolder, @NonNull T data) {
        // The base bindData is abstract, so unlike the other three bind methods there is no super
        // call here.
        setViewVisibility(getLoadingView(viewHolder), View.GONE);
        setViewVisibility(getEmptyView(viewHolder), View.GONE);
        setViewVisibility(getErrorView(viewHolder), View.GONE);
        setViewVisibility(getContentView(viewHolder), View.VISIBLE);
    }

    /**
     * Any of the four getters may return null; the helper below skips null views, so a layout can
     * leave out a state.
     */
    public abstract View getLoadingView(IViewHolder viewHolder);

    public abstract View getEmptyView(IViewHolder viewHolder);

    public abstract View getErrorView(IViewHolder viewHolder);

    public abstract View getContentView(IViewHolder viewHolder);

    /**
     * The null check means a missing view is ignored rather than causing a NullPointerException.
     */
    private static void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }
}

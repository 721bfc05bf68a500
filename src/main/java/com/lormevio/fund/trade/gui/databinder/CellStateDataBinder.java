/*
 * Maps the states of a state-driven list cell onto four sibling views in the cell layout: loading,
 * error, empty and content. Each state shows one of them and hides the other three. Every override
 * calls the base binder, and the content case marks its override @CallSuper so subclasses keep
 * this switching.
 */
package com.lormevio.fund.trade.gui.databinder;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.cell.StateCell;
import com.lormevio.fund.trade.gui.cell.StateCellDataBinder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

public abstract class CellStateDataBinder<T> extends StateCellDataBinder<T> {
    @Override
    public void bindWidthStateLoading(final StateCell<T> stateCell, RVViewHolder viewHolder) {
        super.bindWidthStateLoading(stateCell, viewHolder);
        // The loading view replaces the others only while the cell has no data. A cell that
        // already holds data keeps its current views visible while it loads again.
        if (stateCell.getData() == null) {
            viewHolder
                    .setVisibility(R.id.view_loading, View.VISIBLE)
                    .setVisibility(R.id.view_error, View.GONE)
                    .setVisibility(R.id.view_empty, View.GONE)
                    .setVisibility(R.id.view_content, View.GONE);
        }
    }

    @Override
    public void bindWidthStateError(final StateCell<T> stateCell, RVViewHolder viewHolder) {
        super.bindWidthStateError(stateCell, viewHolder);
        viewHolder
                .setVisibility(R.id.view_loading, View.GONE)
                .setVisibility(R.id.view_error, View.VISIBLE)
                .setVisibility(R.id.view_empty, View.GONE)
                .setVisibility(R.id.view_content, View.GONE)
                .setOnClickListener(R.id.view_error, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        stateCell.reload();
                    }
                });
    }

    @Override
    public void bindEmptyData(final StateCell<T> stateCell, RVViewHolder viewHolder) {
        super.bindEmptyData(stateCell, viewHolder);
        viewHolder
                .setVisibility(R.id.view_loading, View.GONE)
                .setVisibility(R.id.view_error, View.GONE)
                .setVisibility(R.id.view_empty, View.VISIBLE)
                .setVisibility(R.id.view_content, View.GONE);
    }

    /**
     * Subclasses bind their content by overriding this, and they must call super so the state
     * views are switched. For example, a cell that goes from loading to data shows view_content
     * and hides the loading view.
     */
    @CallSuper
    @Override
    public void bindData(StateCell<T> stateCell, RVViewHolder viewHolder, @NonNull T t) {
        viewHolder
                .setVisibility(R.id.view_loading, View.GONE)
                .setVisibility(R.id.view_error, View.GONE)
                .setVisibility(R.id.view_empty, View.GONE)
                .setVisibility(R.id.view_content, View.VISIBLE);
        // The base binder runs only after the content view is made visible.
        super.bindData(stateCell, viewHolder, t);
    }
}

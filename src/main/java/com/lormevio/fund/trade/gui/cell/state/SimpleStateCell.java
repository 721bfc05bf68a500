/*
 * Builds a state cell whose shared shell layout holds loading, empty, error and content areas,
 * with a caller's content layout inflated into the content area. The convert factories set a data
 * binder and a request listener. Every binder passed in is wrapped, so the shell's visibility
 * switching runs first and the caller's binder runs after it. The Rx overloads also register the
 * listener for state changes, so leaving loading cancels its request. The error area is made
 * clickable to reload.
 */
package com.lormevio.fund.trade.gui.cell.state;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevio.fund.trade.R;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * 简单状态Cell
 */

public final class SimpleStateCell<T> extends StateCell<T> {

    /**
     * Inflated into the content container on the first data bind, and also returned as the view
     * type base.
     */
    private int contentLayoutId;

    /**
     * With a plain request listener no state change listener is set here, so nothing cancels its
     * requests on reset.
     */
    public static <T> SimpleStateCell<T> convert(@LayoutRes int contentLayoutId, StateCellDataBinder<T> dataBinder, OnRequestDataListener<StateInterface<T>> onRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<T>(contentLayoutId);

        cell.setDataBinder(dataBinder);

        cell.setOnRequestDataListener(onRequestDataListener);

        return cell;
    }

    /**
     * Java picks this overload for an RxRequestDataListener argument because it is more specific
     * than the overload above.
     */
    public static <T> SimpleStateCell<T> convert(@LayoutRes int contentLayoutId, StateCellDataBinder<T> dataBinder, RxRequestDataListener<T> onRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<T>(contentLayoutId);

        cell.setDataBinder(dataBinder);

        cell.setOnRequestDataListener(onRequestDataListener);

        // Without this, the listener's idle subject never fires and a reset cannot stop a request
        // that is still running.
        cell.setOnStateChangeListener(onRequestDataListener);

        return cell;
    }

    public static <T> SimpleStateCell<T> convert(@LayoutRes int contentLayoutId, int viewTypeBase, StateCellDataBinder<T> dataBinder, OnRequestDataListener<StateInterface<T>> onRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<T>(contentLayoutId, viewTypeBase);

        cell.setDataBinder(dataBinder);

        cell.setOnRequestDataListener(onRequestDataListener);

        return cell;
    }

    public static <T> SimpleStateCell<T> convert(@LayoutRes int contentLayoutId, int viewTypeBase, StateCellDataBinder<T> dataBinder, RxRequestDataListener<T> onRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<T>(contentLayoutId, viewTypeBase);

        cell.setDataBinder(dataBinder);

        cell.setOnRequestDataListener(onRequestDataListener);

        cell.setOnStateChangeListener(onRequestDataListener);

        return cell;
    }

    private SimpleStateCell(int contentLayoutId) {
        // Every instance uses the same shell layout; only the content layout differs between
        // cells.
        super(R.layout.common_cell_state);

        this.contentLayoutId = contentLayoutId;
    }

    private SimpleStateCell(int contentLayoutId, int viewTypeId) {
        super(R.layout.common_cell_state, viewTypeId);

        this.contentLayoutId = contentLayoutId;
    }

    @Override
    public void setDataBinder(StateCellDataBinder<T> dataBinder) {
        // Any binder, null included, is wrapped, so the cell always gets a non-null wrapper whose
        // visibility handling runs even without a caller binder.
        DataBinderWrapper<T> dataBinderWrapper = new DataBinderWrapper<T>(contentLayoutId, dataBinder);

        super.setDataBinder(dataBinderWrapper);
    }

    @Override
    public int getViewTypeBase() {
        // Returns the content layout id, so cells with different content layouts report different
        // bases even though they share one shell layout.
        return contentLayoutId;
    }

    private static class DataBinderWrapper<T> extends VisibilityStateCellDataBinder<T> {

        private int contentLayoutId;
        private StateCellDataBinder<T> wrapperDataBinder;

        DataBinderWrapper(int contentLayoutId, StateCellDataBinder<T> wrapperDataBinder) {
            this.contentLayoutId = contentLayoutId;

            this.wrapperDataBinder = wrapperDataBinder;
        }

        @Override
        public View getLoadingView(IViewHolder viewHolder) {
            return viewHolder.getView(R.id.view_loading);
        }

        @Override
        public View getEmptyView(IViewHolder viewHolder) {
            return viewHolder.getView(R.id.view_empty);
        }

        @Override
        public View getErrorView(IViewHolder viewHolder) {
            return viewHolder.getView(R.id.view_error);
        }

        @Override
        public View getContentView(IViewHolder viewHolder) {
            return viewHolder.getView(R.id.fl_container);
        }

        @Override
        public void bindWidthStateLoading(StateCell<T> stateCell, RVViewHolder viewHolder) {
            // Visibility switching runs before the caller's binder, so the caller sees the loading
            // area already shown and can adjust it.
            super.bindWidthStateLoading(stateCell, viewHolder);

            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindWidthStateLoading(stateCell, viewHolder);
            }
        }

        @Override
        public void bindWidthStateError(final StateCell<T> stateCell, RVViewHolder viewHolder) {
            super.bindWidthStateError(stateCell, viewHolder);

            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindWidthStateError(stateCell, viewHolder);
            }

            // Set on every error bind, replacing the previous listener, so a click reloads the
            // cell this view was last bound to.
            View errorView = getErrorView(viewHolder);

            errorView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    stateCell.reload();
                }
            });
        }

        @Override
        public void bindEmptyData(StateCell<T> stateCell, RVViewHolder viewHolder) {
            super.bindEmptyData(stateCell, viewHolder);

            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindEmptyData(stateCell, viewHolder);
            }
        }

        @Override
        public void bindData(StateCell<T> stateCell, RVViewHolder viewHolder, @NonNull T data) {
            super.bindData(stateCell, viewHolder, data);

            FrameLayout contentContainer = (FrameLayout) getContentView(viewHolder);

            // Inflates only when the container is empty, so a holder whose container already has
            // children reuses them instead of inflating again.
            if (contentContainer.getChildCount() <= 0) {
                LayoutInflater.from(viewHolder.getView().getContext()).inflate(contentLayoutId, contentContainer);
            }

            // The caller's binder runs after inflation, so the content views already exist when it
            // binds them.
            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindData(stateCell, viewHolder, data);
            }
        }

        @Override
        public boolean isEmpty(T data) {
            if (wrapperDataBinder != null) {
                // Data counts as empty when either the caller's test or the null check says so;
                // for example, a caller that treats an empty list as empty gets a non-null empty
                // list reported as empty.
                return wrapperDataBinder.isEmpty(data) || super.isEmpty(data);
            }

            return super.isEmpty(data);
        }
    }
}

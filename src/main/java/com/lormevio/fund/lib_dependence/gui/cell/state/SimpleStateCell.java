/*
 * Builds a list cell that shows loading, empty, error and content views from one shared state
 * layout, and inflates the caller's content layout into its container on the first content bind.
 * The static convert methods create the cell, wrap the caller's binder in DataBinderWrapper, which
 * switches views by fixed ids before delegating, and attach the request listener.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.lormevio.fund.lib_dependence.R;
import com.zq.view.recyclerview.viewholder.IViewHolder;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * 一个简单的状态显示 Cell， common_cell_state.xml
 * <p>
 */
public final class SimpleStateCell<T> extends StateCell<T> {

    public static <T> SimpleStateCell<T> convert(@LayoutRes int layoutId, StateCellDataBinder<T> dataBinder, OnRequestDataListener<StateInterface<T>> onRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<>(layoutId);
        cell.setDataBinder(dataBinder);
        cell.setOnRequestDataListener(onRequestDataListener);
        return cell;
    }

    /**
     * Registering the same object as the state-change listener lets a reset during loading end its
     * subscription; Java picks this overload only when the argument's static type is
     * RxRequestDataListener.
     */
    public static <T> SimpleStateCell<T> convert(@LayoutRes int layoutId, StateCellDataBinder<T> dataBinder, RxRequestDataListener<T> rxRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<>(layoutId);
        cell.setDataBinder(dataBinder);
        cell.setOnRequestDataListener(rxRequestDataListener);
        cell.setOnStateChangeListener(rxRequestDataListener);
        return cell;
    }

    /**
     * Same as the first form, but the view type base also goes to the parent constructor.
     */
    public static <T> SimpleStateCell<T> convert(@LayoutRes int layoutId, int viewTypeBase, StateCellDataBinder<T> dataBinder, OnRequestDataListener<StateInterface<T>> onRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<>(layoutId, viewTypeBase);
        cell.setDataBinder(dataBinder);
        cell.setOnRequestDataListener(onRequestDataListener);
        return cell;
    }

    public static <T> SimpleStateCell<T> convert(@LayoutRes int layoutId, int viewTypeBase, StateCellDataBinder<T> dataBinder, RxRequestDataListener<T> rxRequestDataListener) {
        SimpleStateCell<T> cell = new SimpleStateCell<>(layoutId, viewTypeBase);
        cell.setDataBinder(dataBinder);
        cell.setOnRequestDataListener(rxRequestDataListener);
        cell.setOnStateChangeListener(rxRequestDataListener);
        return cell;
    }

    /**
     * Layout inflated into the shared container, and also returned as the view type base.
     */
    private int contentLayoutId;

    private SimpleStateCell(@LayoutRes int layoutId) {
        super(R.layout.common_cell_state);
        contentLayoutId = layoutId;
    }

    private SimpleStateCell(@LayoutRes int layoutId, int viewTypeBase) {
        super(R.layout.common_cell_state, viewTypeBase);
        contentLayoutId = layoutId;
    }

    /**
     * Every binder set on this cell is wrapped, so the caller's binder never switches visibility
     * itself; a null binder still gets a wrapper, which then only switches views.
     */
    @Override
    public void setDataBinder(StateCellDataBinder<T> dataBinder) {
        super.setDataBinder(new DataBinderWrapper<>(contentLayoutId, dataBinder));
    }

    /**
     * Returns the content layout id, not a base passed to the two-argument constructor, so cells
     * with different content layouts report different bases though they share the outer layout.
     */
    @Override
    public int getViewTypeBase() {
        return contentLayoutId;
    }

    /**
     * Decorator that switches the four state views by their ids in the shared layout, then
     * forwards each bind to the caller's binder, which may be null.
     */
    private static class DataBinderWrapper<T> extends VisibilityStateCellDataBinder<T> {

        private StateCellDataBinder<T> wrapperDataBinder;
        private int contentLayoutId;

        /**
         * 包装外部的数据绑定，并负责状态视图的切换
         *
         * @param contentId        内容布局，最好根布局为 FrameLayout，否者显示可能有问题
         * @param wrapperDataBinder 装饰者的数据绑定视图
         */
        DataBinderWrapper(@LayoutRes int contentId, StateCellDataBinder<T> wrapperDataBinder) {
            contentLayoutId = contentId;
            this.wrapperDataBinder = wrapperDataBinder;
        }

        @Override
        public View getLoadingView(IViewHolder holder) {
            return holder.getView(R.id.view_loading);
        }

        @Override
        public View getEmptyView(IViewHolder holder) {
            return holder.getView(R.id.view_empty);
        }

        @Override
        public View getErrorView(IViewHolder holder) {
            return holder.getView(R.id.view_error);
        }

        @Override
        public View getContentView(IViewHolder holder) {
            return holder.getView(R.id.fl_container);
        }

        @Override
        public void bindWidthStateLoading(StateCell<T> cell, RVViewHolder holder) {
            // Visibility is set first, so the wrapped binder can still adjust views after it.
            super.bindWidthStateLoading(cell, holder);
            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindWidthStateLoading(cell, holder);
            }
        }

        @Override
        public void bindWidthStateError(final StateCell<T> cell, RVViewHolder holder) {
            super.bindWidthStateError(cell, holder);
            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindWidthStateError(cell, holder);
            }
            // The click handler is set anew on each error bind; tapping the error view calls
            // reload on the cell.
            getErrorView(holder).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    cell.reload();
                }
            });
        }

        @Override
        public void bindEmptyData(StateCell<T> cell, RVViewHolder holder) {
            super.bindEmptyData(cell, holder);
            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindEmptyData(cell, holder);
            }
        }

        @Override
        public void bindData(StateCell<T> cell, RVViewHolder holder, @NonNull T data) {
            super.bindData(cell, holder, data);
            // The container must be a FrameLayout, or this cast throws ClassCastException.
            FrameLayout frameLayout = (FrameLayout) getContentView(holder);
            // Inflation runs only while the container is empty, so a recycled holder reuses its
            // inflated content instead of stacking copies.
            if (frameLayout.getChildCount() <= 0) {
                LayoutInflater.from(holder.getView().getContext()).inflate(contentLayoutId, frameLayout);
            }
            if (wrapperDataBinder != null) {
                wrapperDataBinder.bindData(cell, holder, data);
            }
        }

        @Override
        public boolean isEmpty(T data) {
            if (wrapperDataBinder != null) {
                // Either check returning true is enough for the data to count as empty; without a
                // wrapped binder only the inherited check applies.
                return wrapperDataBinder.isEmpty(data) || super.isEmpty(data);
            }
            return super.isEmpty(data);
        }
    }
}

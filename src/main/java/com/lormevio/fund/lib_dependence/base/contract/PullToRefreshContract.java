/*
 * Pairs a presenter that refreshes, loads more pages and records the page number and total count
 * with a view that receives refresh and load-more results, completion, end-of-data and error
 * callbacks. The presenter is bound to a view of the same data type T, and the boolean results of
 * loadMore and the error callbacks are left to implementations.
 */
package com.lormevio.fund.lib_dependence.base.contract;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

/**
 * 可下拉刷新，上拉加载
 */
public interface PullToRefreshContract {
    interface Presenter<T, V extends View<T>> extends BasePresenter<V> {
        /**
         * 刷新
         */
        void refresh();

        /**
         * 加载更多
         */
        boolean loadMore();

        /**
         * 设置页码
         *
         * @param nextPageNo 页码
         */
        void setPageCount(int nextPageNo);

        /**
         * 设置总数量
         *
         * @param size 总数量
         */
        void setTotalCount(int size);
    }

    interface View<T> extends BaseView {
        void onRefreshComplete();

        void onRefreshSuccess(T data);

        void onNoMoreToLoad();

        void onLoadMoreComplete();

        void onLoadMoreSuccess(T dataSets);

        boolean onRefreshError(Throwable error);

        boolean onLoadMoreError(Throwable error);
    }
}

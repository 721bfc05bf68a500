/*
 * Declares the contract between a pull-to-refresh list screen and its presenter, both typed on the
 * page data T. The presenter starts work through refresh and loadMore. Results come back through
 * the view's success, complete, no-more and error callbacks. The boolean error callbacks let the
 * view report whether it handled the failure itself. The presenter takes the total and per-page
 * item counts through setters, and loadMore tells the caller whether more data can be loaded.
 */
package com.lormevio.fund.trade.base.contract;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface PullToRefreshContract {

    interface View<T> extends BaseView {
        /**
         * 刷新成功
         *
         * @param data 刷新的数据
         */
        void onRefreshSuccess(T data);

        /**
         * name:刷新结束
         */
        void onRefreshComplete();

        /**
         * 加载更多成功
         */
        void onLoadMoreSuccess(T data);

        /**
         * 加载更多结束
         */
        void onLoadMoreComplete();

        /**
         * 没有更多数据可加载
         */
        void onNoMoreToLoad();

        /**
         * name:刷新失败
         *
         * @param throwable
         * @return true表示处理了这个事件，false表示没有处理了
         */
        boolean onRefreshError(Throwable throwable);

        /**
         * name:加载更多失败
         *
         * @param throwable
         * @return true表示处理了这个事件，false表示没有处理了
         */
        boolean onLoadMoreError(Throwable throwable);
    }

    /**
     * V is bounded by View<T>, so a presenter and its view must agree on the same data type T.
     */
    interface Presenter<T, V extends View<T>> extends BasePresenter<V> {


        /**
         * 刷新数据
         */
        void refresh();

        /**
         * 加载更多
         *
         * @return 是否能加载更多，true可以加载更多，false表示无更多数据加载
         */
        boolean loadMore();

        /**
         * 设置总共的条目个数
         *
         * @param totalCount
         */
        void setTotalCount(int totalCount);

        /**
         * 设置每页加载的条目个数
         *
         * @param pageCount
         */
        void setPageCount(int pageCount);
    }
}

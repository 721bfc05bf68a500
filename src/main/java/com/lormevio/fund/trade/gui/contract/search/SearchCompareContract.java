/*
 * Pairs a view and presenter for searching funds to compare. Paged CompareFundBean results travel
 * through the pull-to-refresh contract, while search history reaches the view on its own callback.
 */
package com.lormevio.fund.trade.gui.contract.search;

import android.content.Context;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.CompareFundBean;

import java.util.List;

public interface SearchCompareContract {
    interface View extends PullToRefreshContract.View<PageResult<CompareFundBean>>{
        Context getContext();
        void onLoadSearchHistorySuccess(List<CompareFundBean> items);
    }

    interface Presenter extends PullToRefreshContract.Presenter<PageResult<CompareFundBean>,View> {
        void setFundParam(String param);

        /**
         * History arrives as a plain list rather than a PageResult, so it does not pass through
         * the paging contract.
         */
        void loadSearchHistory();
    }
}

/*
 * Declares the view and presenter for a searchable pull-to-refresh fund comparison list; both are
 * typed on PageResult<CompareFundBean>, so pages pass between them with a shared type.
 */
package com.lormevio.fund.lib_dependence.gui.contract.search;

import android.content.Context;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.CompareFundBean;

import java.util.List;

public interface SearchCompareContract {

    interface View extends PullToRefreshContract.View<PageResult<CompareFundBean>> {

        Context getContext();

        /**
         * Delivers stored history as a flat list, separate from the paged results of the refresh
         * callbacks.
         */
        void onLoadSearchHistorySuccess(List<CompareFundBean> compareFundBeans);

    }

    interface Presenter extends PullToRefreshContract.Presenter<PageResult<CompareFundBean>, View> {

        void loadSearchHistory();

        void setFundParam(String param);

    }

}

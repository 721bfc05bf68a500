/*
 * Declares the pull-to-refresh contract for searching funds. A fund parameter sets the search, and
 * it can be saved to search history or added to the self-chosen list, with success or failure
 * reported back to the view.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.search.SearchFundBean;

import java.util.List;

public interface SearchFundContract {

    interface View extends PullToRefreshContract.View<List<SearchFundBean>>{
        void addSearchHistorySuccess(SearchHistoryEntity searchHistory);
        void addFundSuccess(int position);
        void addFundFail(String msg);
    }

    interface Presenter extends PullToRefreshContract.Presenter<List<SearchFundBean>,View>{
        void setFundParam(String fundParam);
        void addSearchHistory(SearchFundBean searchFundBean);
        /**
         * The position goes along with the fund so addFundSuccess can name the same list row.
         */
        void addSelfChooseFund(SearchFundBean searchFundBean,int position);
    }
}

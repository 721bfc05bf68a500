/*
 * Contract for fund search. The presenter takes a fund-type parameter, lists results with pull to
 * refresh, adds a result to self-chosen funds and records search history. The view learns whether
 * an add succeeded and receives the saved history entry.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.db.SearchHistoryEntity;
import com.lormevio.fund.trade.bean.search.SearchFundBean;

import java.util.List;

/*
 * 搜索基金
 */
public interface SearchFundContract {
    interface View extends PullToRefreshContract.View<List<SearchFundBean>> {
        void addFundSuccess(int position);  //添加基金成功
        void addFundFail(String msg);   //添加基金失败
        void addSearchHistorySuccess(SearchHistoryEntity historyEntity);
    }

    interface Presenter extends PullToRefreshContract.Presenter<List<SearchFundBean>, View> {
        void setFundParam(String fundParam);    //设置基金类型
        /**
         * addFundSuccess carries a position but addFundFail carries only a message, so a failure
         * cannot point to a row.
         */
        void addSelfChooseFund(SearchFundBean fundBean, int position);   //添加自选
        void addSearchHistory(SearchFundBean fundBean);
    }
}

/*
 * Pairs the search screen's view and presenter for hot searches and stored history. The view has a
 * separate onNoHistory callback alongside the one that delivers history entries.
 */
package com.lormevio.fund.trade.gui.contract.search;

import com.lormevio.fund.trade.bean.db.SearchHistoryEntity;
import com.lormevio.fund.trade.bean.search.HotSearchBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface SearchContract {
    interface View extends BaseView {
        void onLoadHotDataSuccess(List<HotSearchBean> hotSearchBeans);
        void onLoadHistorySuccess(List<SearchHistoryEntity> historys);
        void onNoHistory();
    }

    interface Presenter extends BasePresenter<View> {
        void loadHotSearchData();
        void loadSearchHistory();
        /**
         * No callback in this View is specific to clearing; onNoHistory is the only empty-history
         * signal it declares.
         */
        void clearSearchHistory();
    }
}

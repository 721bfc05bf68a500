/*
 * Couples a search screen's view with a presenter that loads hot searches and history and can
 * clear history. Results come back through the view callbacks, and onNoHistory is a separate path
 * from a successful history load.
 */
package com.lormevio.fund.lib_dependence.gui.contract.search;

import com.lormevio.fund.lib_dependence.bean.db.SearchHistoryEntity;
import com.lormevio.fund.lib_dependence.bean.search.HotSearchBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface SearchContract {

    interface View extends BaseView {

        void onLoadHistorySuccess(List<SearchHistoryEntity> histories);

        void onLoadHotDataSuccess(List<HotSearchBean> hotSearchBeans);

        void onNoHistory();

    }

    interface Presenter extends BasePresenter<View> {

        void loadHotSearchData();

        void  loadSearchHistory();

        void clearSearchHistory();

    }

}

/*
 * Declares a pair that loads a fund's heavy-loaded stock info. The view gets the list, the hold
 * date and an error callback.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.HeadLoadedStockInfo;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface HeavyLoadedStockContract {
    interface View extends BaseView {
        void fillStockList(HeadLoadedStockInfo stockInfo);
        void setHoldAbortDate(String date);
        void onLoadError();
    }
    interface Presenter extends BasePresenter<View>{
        /**
         * Unlike most presenters here, the fund code comes in as an argument rather than from a
         * view getter.
         */
        void loadData(String fundCode);
    }
}

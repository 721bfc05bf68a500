/*
 * Contract for a fund's heavily held stocks list: the presenter loads data for a given code, and
 * the view fills the list, shows the holding cutoff date or switches to an error layout.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.bean.HeadLoadedStockInfo;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface HeavyLoadedStockContract {

    /**
     * Here the code is a loadData parameter rather than a view getter.
     */
    interface Presenter extends BasePresenter<View> {

        //加载数据
        void loadData(String code);

    }

    interface View extends BaseView {
        //加载失败布局
        void onLoadError();

        //填充数据
        void fillStockList(HeadLoadedStockInfo headLoadedStockInfo);

        //获取数据固定日期
        void setHoldAbortDate(String date);

    }

}

package com.lormevio.fund.trade.gui.contract.home;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.homepage.HomePageBean;

/**
 * Home page contract. The presenter and view both use HomePageBean, so refresh results arrive
 * already typed.
 */
public interface HomePageContract {

    interface Presenter extends PullToRefreshContract.Presenter<HomePageBean, View> {
        void refreshUnreadMsg();

    }

    interface View extends PullToRefreshContract.View<HomePageBean> {
        void updateUnReadMessageView(boolean isNeedMessage);

        /**
         * Returned as a raw long, with no unit fixed here.
         */
        long getLastMessageScanTime();
    }

}

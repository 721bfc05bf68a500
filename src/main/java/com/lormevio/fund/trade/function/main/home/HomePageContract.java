package com.lormevio.fund.trade.function.main.home;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.entity.HomePageEntity;

/**
 * Home page contract. The presenter and view both use HomePageEntity, so refresh results arrive
 * already typed.
 */
public interface HomePageContract {

    interface Presenter extends PullToRefreshContract.Presenter<HomePageEntity, View> {
        void refreshUnreadMsg();

    }

    interface View extends PullToRefreshContract.View<HomePageEntity> {
        void updateUnReadMessageView(boolean isNeedMessage);

        /**
         * Returned as a raw long, with no unit fixed here.
         */
        long getLastMessageScanTime();
    }

}

/*
 * Presenter-view pair where the presenter loads parameters and the view shows a latest income as a
 * BigDecimal and switches whether its views accept clicks.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;

public interface ChooseForceRedeemBackRouteContract {

    interface View extends BaseView {
        void setLatestIncome(BigDecimal latestIncome);

        void setViewClickDisable();

        void setViewClickable();
    }

    interface Presenter extends BasePresenter<View> {
        void loadParams();
    }
}

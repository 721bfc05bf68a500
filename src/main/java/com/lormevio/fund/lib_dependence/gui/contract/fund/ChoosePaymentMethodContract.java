/*
 * Payment-method chooser. loadParams fetches routing parameters for the fund code the view
 * supplies and hands them to setupParams. The view's disable and enable methods let the presenter
 * switch whether the view accepts clicks.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.bean.fund.BackRouteArgBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ChoosePaymentMethodContract {

    interface View extends BaseView {
        String getFundCode();

        void setupParams(BackRouteArgBean backRouteArgBean);

        void setViewClickDisable();

        void setViewClickEnable();
    }

    interface Presenter extends BasePresenter<View> {
        void loadParams();
    }
}

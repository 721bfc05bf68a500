/*
 * Links a view that can enable or disable clicks and show a latest income amount with a presenter
 * that loads the parameters it needs.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;

public interface ChooseForceRedeemBackRouteContract {
    interface View extends BaseView{
        void setViewClickable();
        void setViewClickDisable();
        void setLatestIncome(BigDecimal maxIncome);
    }

    interface Presenter extends BasePresenter<View>{
        void loadParams();
    }
}

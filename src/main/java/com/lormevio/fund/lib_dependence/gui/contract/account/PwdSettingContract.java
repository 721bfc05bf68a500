/*
 * Links a presenter that checks a login password with a view. The view offers updates for account
 * opening, trade password setting and the gesture switch, plus navigation to gesture password
 * setting.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface PwdSettingContract {


    interface View extends BaseView {

        void updateWhenOpenAccount();

        void updateWhenTradePwdSet();

        void navigateToGesturePasswordSetting();

        void updateGestureSwitch();
    }

    interface Presenter extends BasePresenter<View> {
        void checkLoginPassword(String pwd);
    }

}

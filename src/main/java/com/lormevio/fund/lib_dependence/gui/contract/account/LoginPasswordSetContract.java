/*
 * Links a presenter that registers with a view that gives the login password, mobile number and
 * SMS code, then reports success and moves to the main activity.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface LoginPasswordSetContract {

    interface View extends BaseView {

        String getLoginPassword();

        String getMobileNo();

        String getSmsVerifyCode();
        void navigateToMainActivity();
        void remindRegisterSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void register();
    }
}

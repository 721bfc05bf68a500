/*
 * Links a login presenter, which has plain and register-style login, to a view that supplies the
 * name, password and phone. The view shows success, missing-input reminders, a register dialog,
 * errors, three- and five-error notices and a freeze.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface LoginContract {

    interface View extends BaseView {
        String getUserName();

        String getPassword();

        void onLoginSuccess();

        void remindInputUserName();

        void remindInputPassword();

        void showRemindRegisterDialog(String msg);

        void remindError(String msg);

        void remindErrorThreeTimes(String msg);

        void remindErrorFiveTimes(String msg);

        void remindLoginFreeze(String msg);

        String getPhoneNo();
    }

    interface Presenter extends BasePresenter<View> {
        void login();

        void registerLogin();
    }
}

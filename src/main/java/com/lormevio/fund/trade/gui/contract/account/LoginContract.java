/*
 * Presenter-view pair for login, where the presenter offers login and registerLogin. The view
 * supplies the user name, password and phone number. It also shows reminders for missing input,
 * errors, a freeze, the three- and five-failure cases, a register prompt, and success.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface LoginContract {

    interface View extends BaseView {

        String getUserName();

        String getPassword();

        void remindInputUserName();

        void remindInputPassword();

        void remindError(String errorMsg);

        void remindLoginFreeze(String errorMsg);

        void remindErrorThreeTimes(String errorMsg);

        void remindErrorFiveTimes(String errorMsg);

        void showRemindRegisterDialog(String errorMsg);

        void onLoginSuccess();

        String getPhoneNo();

    }

    interface Presenter extends BasePresenter<View> {

        void login();

        void registerLogin();

    }

}

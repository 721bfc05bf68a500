/*
 * Presenter-view pair for registering. The view supplies the login password, SMS code and mobile
 * number, and offers a success reminder and navigation to the main activity.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface LoginPasswordSetContract {

    interface View extends BaseView {

        String getLoginPassword();

        String getSmsVerifyCode();

        String getMobileNo();

        void navigateToMainActivity();

        void remindRegisterSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void register();
    }
}

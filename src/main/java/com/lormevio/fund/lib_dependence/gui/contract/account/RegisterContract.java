/*
 * Links a presenter that checks the view's mobile number with a view that shows a can-login
 * dialog, shows an other-app registration dialog with its date, or moves to SMS code input.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface RegisterContract {

    interface View extends BaseView {
        String getMobileNumber();

        void showCanLoginDialog();

        void showHasRegisterInOtherAppDialog(String regDate);

        void navigateToInputSmsCode();
    }

    interface Presenter extends BasePresenter<View> {
        void checkPhone();
    }
}

/*
 * Presenter-view pair for checking a phone number at registration. The view supplies the mobile
 * number and can show an other-app dialog or a can-login dialog, or move on to SMS code input.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface RegisterContract {

    interface View extends BaseView {

        String getMobileNumber();

        void showHasRegisterInOtherAppDialog(String appName);

        void showCanLoginDialog();

        void navigateToInputSmsCode();
    }

    interface Presenter extends BasePresenter<View> {

        void checkPhone();
    }
}

/*
 * Presenter-view pair for changing the login password. The view supplies the phone number, app IP,
 * old and new passwords, and receives success or a failure message.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ModifyLoginPwdContract {

    interface View extends BaseView {

        String getPhoneNum();

        String getAppIp();

        String oldPwd();

        String newPwd();

        void modifyLoginPwdSuccess();

        void modifyLoginPwdFail(String errorMsg);

    }

    interface Presenter extends BasePresenter<View> {

        void modifyLoginPwd();

    }

}

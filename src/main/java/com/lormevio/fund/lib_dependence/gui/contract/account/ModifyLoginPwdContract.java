/*
 * Links a presenter that changes the login password with a view that supplies the old and new
 * passwords, the app IP and the phone number, and shows success or an error.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ModifyLoginPwdContract {
    interface View extends BaseView{
        String oldPwd();
        String newPwd();
        String getAppIp();
        String getPhoneNum();
        void modifyLoginPwdSuccess();
        void modifyLoginPwdFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View>{
        void modifyLoginPwd();
    }
}

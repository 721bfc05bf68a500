/*
 * Links a presenter that sends an SMS code from a phone number and image code, and resets the
 * login password from the new password, SMS code and phone. The view shows each result and an
 * image dialog.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ResetLoginPwdContract {
    interface View extends BaseView{
        void onSendSmsCodeSuccess();

        void onSendSmsCodeFail(String errMsg);

        void showImageDialog();

        void onResetLoginPwdSuccess();

        void onResetLoginPwdFail(String errMsg);
    }

    interface Presenter extends BasePresenter<View>{
        void resetLoginPwd(String loginPwd, String smsCode,String phone);
        void sendSmsCode(String phone, String imgCode);
    }
}

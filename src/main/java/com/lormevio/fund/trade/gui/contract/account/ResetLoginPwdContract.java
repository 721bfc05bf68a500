/*
 * Presenter-view pair for resetting the login password. The presenter sends an SMS code for a
 * customer number and tag, and resets the password with the SMS code, customer number and new
 * password. The view gets success or failure for each call and can show an image dialog.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ResetLoginPwdContract {

    interface View extends BaseView {

        void onSendSmsCodeSuccess();

        void onSendSmsCodeFail(String errorMsg);

        void onResetLoginPwdSuccess();

        void onResetLoginPwdFail(String errorMsg);

        void showImageDialog();
    }

    interface Presenter extends BasePresenter<View> {

        void sendSmsCode(String customerNo, String tag);

        void resetLoginPwd(String smsCode, String customerNo, String newPwd);
    }

}

/*
 * Links a presenter that requests an SMS code from a mobile number and an input code with a view
 * that reports send success or failure and can show an image code dialog.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface RegisterInputSmsCodeContract {

    interface View extends BaseView {
        void onSendSmsCodeSuccess();

        void onSendSmsCodeFail(String message);

        String getMobileNo();

        void showImageCodeVerifyDialog();

    }

    interface Presenter extends BasePresenter<View> {

        void getSmsCode(String mobileNo, String inputCode);
    }
}

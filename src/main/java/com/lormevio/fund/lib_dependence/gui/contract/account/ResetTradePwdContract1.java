/*
 * Links a presenter that sends an SMS code to a mobile phone and checks the entered code with a
 * view that reports sending results, gives the phone and moves to the next step.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface ResetTradePwdContract1 {
    interface View extends BaseView{
        void onSendSmsCodeSuccess();

        void onSendSmsCodeFail(String errMsg);

        void navigateToNextStep();

        String getMobilePhone();
    }

    interface Presenter extends BasePresenter<View>{
        void sendSmsCode(String mobilePhone);

        void checkSmsCode(String smsCode);
    }
}

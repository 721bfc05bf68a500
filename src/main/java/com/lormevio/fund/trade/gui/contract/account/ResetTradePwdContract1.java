/*
 * Handles the first step of resetting the trade password. The view supplies the phone number and
 * receives the outcome of sending the SMS code. The presenter sends the code, then checks the code
 * the user types. A passing check moves the view on through navigateToNextStep rather than
 * returning a value.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ResetTradePwdContract1 {
    interface View extends BaseView {
        /**
         * 获取用户输入的手机号
         */
        String getMobilePhone();

        /**
         * 发送短信验证码成功
         */
        void onSendSmsCodeSuccess();

        /**
         * 发送短信验证码失败
         *
         * @param errorMessage 错误信息
         */
        void onSendSmsCodeFail(String errorMessage);

        /**
         * 验证短信验证码成功，跳转到下一步
         */
        void navigateToNextStep();
    }

    /**
     * checkSmsCode takes only the code, so the phone number it is checked against is not passed to
     * it again.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 发送手机短信验证码
         *
         * @param mobilePhone 手机号码
         */
        void sendSmsCode(String mobilePhone);

        /**
         * 验证短信验证码
         *
         * @param smsCode 短信验证码
         */
        void checkSmsCode(String smsCode);
    }
}

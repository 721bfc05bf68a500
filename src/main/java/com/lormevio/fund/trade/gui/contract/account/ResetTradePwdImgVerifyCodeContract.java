/*
 * Fetches an image verification code for the password reset flow. The view supplies the device IP
 * and the presenter requests the code with it. The view then receives a URL to load the image
 * from, not the image data itself.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ResetTradePwdImgVerifyCodeContract {
    interface View extends BaseView {
        /**
         * 获取用户IP地址
         */
        String getIpAddress();

        /**
         * 获取图片验证码的url地址成功
         *
         * @param imageVerificationCodeUrl 获取图片验证码的url地址
         */
        void onGetImageCodeSuccess(String imageVerificationCodeUrl);
    }

    interface Presenter extends BasePresenter<View> {
        /**
         * 获取图片验证码
         *
         * @param ipAddress 设备IP
         */
        void getImageCode(String ipAddress);
    }
}

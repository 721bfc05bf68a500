/*
 * Handles the second step of the trade password reset. The presenter submits the new password, its
 * repeat, and the verification key and ID.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

public interface ResetTradePwdContract2 {
    interface View extends BaseView {
        /**
         * 重置交易密码成功
         */
        void onResetTradePwdSuccess();

    }

    /**
     * Only onResetTradePwdSuccess is declared as a reply to resetTradePwd, so this contract
     * reports success alone.
     */
    interface Presenter extends BasePresenter<View> {


        /**
         * 重置交易密码
         *
         * @param tradePwd        交易密码
         * @param rePwd           重复交易密码
         * @param verificationKey 校验码
         * @param verificationId  验证码ID
         */
        void resetTradePwd( String tradePwd,
                            String rePwd,
                            String verificationKey,
                            String verificationId);
    }
}

package com.lormevio.fund.trade.gui.contract.bank;

import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

/**
 * Sends an SMS code for a bank card, then adds the card using that code. The certificate number
 * and user name come from the view getters.
 */
public interface SendBankCardSmsCodeContract {
    interface View extends BaseView {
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
         * 添加银行卡成功
         */
        void addBankCardSuccess();

        /**
         * 添加银行卡失败
         *
         * @param errorMessage 错误信息
         */
        void addBankCardFail(String errorMessage);

        /**
         * 获取用户输入的身份证号
         *
         * @return 用户输入的身份证号
         */
        String getCertificateNo();

        /**
         * 获取用户输入的真实姓名
         *
         * @return 用户输入的真实姓名
         */
        String getUserName();
    }

    /**
     * The card number is already encrypted when it reaches either call. addBankCard repeats the
     * card number, bank code and phone of sendSmsCode, and adds the certificate number, name and
     * received SMS code as verificationKey.
     */
    interface Presenter extends BasePresenter<View> {
        /**
         * 发送手机短信验证码
         *
         * @param sCardNoEnc    银行卡号，已加密
         * @param sBankAcctCode 银行编号
         * @param sMobileNo     手机号
         */
        void sendSmsCode(String sCardNoEnc, String sBankAcctCode, String sMobileNo);

        /**
         * 添加银行卡
         *
         * @param sCardNoEnc      银行卡号，已加密
         * @param sBankAcctCode   银行卡编号
         * @param sMobileNo       手机号
         * @param sCertificate    身份证号
         * @param sUserName       开户人姓名
         * @param verificationKey 短信验证码
         */
        void addBankCard(String sCardNoEnc,
                         String sBankAcctCode,
                         String sMobileNo,
                         String sCertificate,
                         String sUserName,
                         String verificationKey);
    }
}

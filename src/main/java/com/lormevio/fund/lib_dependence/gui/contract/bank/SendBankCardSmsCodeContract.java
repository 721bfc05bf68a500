/*
 * Adds a bank card in two calls. sendSmsCode requests a verification code for the card number, the
 * bank phone number and the bank id, and addBankCard then submits the card details. Each call has
 * its own success and failure callbacks, and the view also supplies the user's name and
 * certificate number.
 */
package com.lormevio.fund.lib_dependence.gui.contract.bank;

import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface SendBankCardSmsCodeContract {

    interface View extends BaseView {
        String getUserName();

        String getCertificateNo();

        void onSendSmsCodeFail(String message);

        void onSendSmsCodeSuccess();

        void addBankCardSuccess(String message);

        void addBankCardFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode(String cardNo, String bankPhone, String bankId);

        void addBankCard(String bankName, String certificateNo, String cardNo, String bankCode, String phoneNo, String certificateCode);
    }
}

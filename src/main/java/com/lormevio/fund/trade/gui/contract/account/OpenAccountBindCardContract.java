/*
 * Presenter-view pair for opening an account and binding a bank card. The view supplies the mobile
 * number, bank code, card number, real name, certification number and SMS code, and exposes card
 * number changes as an Observable. The presenter prepares, sends the SMS code and opens the
 * account.
 */
package com.lormevio.fund.trade.gui.contract.account;

import com.lormevio.fund.trade.bean.bank.BankInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import io.reactivex.Observable;

public interface OpenAccountBindCardContract {

    interface View extends BaseView {

        String getMobileNo();

        String getBankCode();

        String getBankAccount();

        String getRealName();

        String getCertificationNo();

        String getSmsCode();

        void onSendSmsCodeSuccess();

        void setupBankInfo(BankInfoBean bankInfoBean);

        void remindDoRiskTest();

        Observable<String> bankCardNoChange();

        void remindOpenAccountSuccess();
    }

    interface Presenter extends BasePresenter<View> {

        void prepare();

        void openAccount();

        void sendSmsCode();
    }
}

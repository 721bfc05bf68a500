/*
 * Links an account-opening presenter, which prepares, sends an SMS code and opens the account,
 * with a view. The view supplies identity, bank card, name, phone, bank code and SMS code. It
 * shows bank info, SMS success, opening success and a risk-test reminder, and emits the card
 * number as an Observable.
 */
package com.lormevio.fund.lib_dependence.gui.contract.account;

import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import io.reactivex.Observable;

public interface OpenAccountBindCardContract {

    interface View extends BaseView {
        Observable<String>bankCardNoChange();

        String getCertificationNo();

        String getBankAccount();

        String getRealName();

        String getMobileNo();

        String getSmsCode();

        void onSendSmsCodeSuccess();

        void remindOpenAccountSuccess();

        void remindDoRiskTest();

        String getBankCode();

        void setupBankInfo(BankInfoBean bankInfo);
    }

    interface Presenter extends BasePresenter<View> {
        void sendSmsCode();

        void prepare();

        void openAccount();
    }

}

/*
 * Binds a bank card. The view exposes card-number edits as an RxJava Observable, and prepare sets
 * up the presenter. queryBankInfo looks up bank details for a card number, which the view shows
 * with setupBankInfo or removes with clearBankInfo.
 */
package com.lormevio.fund.lib_dependence.gui.contract.bank;

import com.lormevio.fund.lib_dependence.bean.bank.BankInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import io.reactivex.Observable;

public interface BindBankCardContract {
    interface View extends BaseView {
        Observable<String> bankCardNoChange();

        void setupBankInfo(BankInfoBean bankInfoBean);

        void clearBankInfo();
    }

    interface Presenter extends BasePresenter<View> {
        void prepare();

        void queryBankInfo(String cardNo);
    }
}

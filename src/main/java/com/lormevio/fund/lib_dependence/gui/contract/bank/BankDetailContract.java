/*
 * Ties a bank-card detail screen to its presenter. The presenter loads card details for a fund
 * account or changes the card's branch bank. The view gets a success callback for the load, and a
 * success or failure callback, each with a message, for the branch change.
 */
package com.lormevio.fund.lib_dependence.gui.contract.bank;

import com.lormevio.fund.lib_dependence.bean.bank.BankDetailBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

public interface BankDetailContract {
    interface View extends BaseView {
        void onLoadBankDetailSuccess(BankDetailBean bankCardDetail);

        void onModifyBranchBankSuccess(String message);

        void onModifyBranchBankFail(String message);
    }

    interface Presenter extends BasePresenter<View> {
        void loadBankDetail(String fundAccount);

        void modifyBranchBank(String fundAccount, String bankId, String bankName);
    }
}

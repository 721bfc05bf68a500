/*
 * Pairs a presenter call that loads encashment holdings with two view dialogs: one takes the bank
 * card list and one takes nothing.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface AssetDetailContract {

    interface View extends BaseView {

        void showEncashmentDialog(List<WalletBankCardInfoBean> bankCardInfoBeans);

        void showNoEncashmentDialog();

    }

    interface Presenter extends BasePresenter<View> {

        void loadEncashmentHoldings();

    }

}

/*
 * Wires a withdrawal screen. The presenter loads arguments for a chosen bank card into the view,
 * and the view exposes getAmount and isQuickEncashmentChecked for reading user input when
 * encashment runs. A result goes to navigateToWalletTradeResult.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.lib_dependence.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.math.BigDecimal;

public interface EncashmentContract {

    interface View extends BaseView {

        void setupEnchashmentArgs(EnchashmentArgsBean enchashmentArgs);

        BigDecimal getAmount();

        boolean isQuickEncashmentChecked();

        void navigateToWalletTradeResult(EncashmentResultBean enchashmentResultBean);

    }

    interface Presenter extends BasePresenter<View> {

        void loadInitData(WalletBankCardInfoBean bankCardInfoBean);

        void encashment(WalletBankCardInfoBean bankCardInfoBean);

    }

}

/*
 * Pairs the view and presenter for transferring money out of the wallet to a bank card.
 * loadInitData takes the default card and is paired with setupEnchashmentArgs. The view exposes
 * the entered amount and the quick-transfer flag, which a submission can read, and ends in
 * navigation to the result page.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.wallet.EncashmentResultBean;
import com.lormevio.fund.trade.bean.wallet.EnchashmentArgsBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.math.BigDecimal;

public interface EncashmentContract {
    interface View extends BaseView {
        /**
         * 设置转出参数
         * @param enchashmentArgs 转出参数
         */
        void setupEnchashmentArgs(EnchashmentArgsBean enchashmentArgs);

        BigDecimal getAmount();
        /**
         * 是否极速转出
         */
        boolean isQuickEncashmentChecked();

        /**
         * 跳转至钱包转出结果页面
         */
        void navigateToWalletTradeResult(EncashmentResultBean encashmentResultBean);
    }
    interface Presenter extends BasePresenter<View> {

        void loadInitData(WalletBankCardInfoBean defaultCard);

        void encashment(WalletBankCardInfoBean encashmentCard);
    }
}

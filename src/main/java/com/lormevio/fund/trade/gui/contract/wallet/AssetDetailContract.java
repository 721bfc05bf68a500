/*
 * The presenter's single request, loadEncashmentHoldings, is paired with two view callbacks. One
 * shows a dialog listing transfer-out bank cards, and the other shows a dialog saying there are
 * none.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface AssetDetailContract {
    interface Presenter extends BasePresenter<View>{

        void loadEncashmentHoldings();
    }

    interface View extends BaseView {
        /**
         * 显示转出弹层
         * @param encashmentList 转出银行卡列表
         */
        void showEncashmentDialog(List<WalletBankCardInfoBean>encashmentList);

        /**
         * 显示无转出银行卡弹层
         */
        void showNoEncashmentDialog();
    }
}

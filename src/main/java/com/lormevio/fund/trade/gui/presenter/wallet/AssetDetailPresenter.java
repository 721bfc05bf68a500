/*
 * Asks for the wallet's bank cards and, once the list arrives, shows either the withdrawal dialog
 * with those cards or the dialog saying no withdrawal is possible. Nothing is requested when no
 * view is attached, and the view is checked again when the result arrives, because it can be
 * detached while the request is running.
 */
package com.lormevio.fund.trade.gui.presenter.wallet;

import com.lormevio.fund.trade.base.rxjava.BaseObserver;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.contract.wallet.AssetDetailContract;
import com.lormevio.fund.trade.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.trade.utils.ListUtil;

import java.util.List;

public class AssetDetailPresenter extends BasePresenterImpl<AssetDetailContract.View> implements AssetDetailContract.Presenter {
    @Override
    public void loadEncashmentHoldings() {
        if (getView() == null) {
            return;
        }
        queryBankCardCoinPurseList().subscribe(new BaseObserver<List<WalletBankCardInfoBean>>(getView()) {
            @Override
            public void onNext(List<WalletBankCardInfoBean> walletBankCardInfoBeans) {
                super.onNext(walletBankCardInfoBeans);
                if (getView() == null) {
                    return;
                }
                // A list that ListUtil.isEmpty reports as empty takes the no-withdrawal branch;
                // otherwise the whole list is passed to the dialog.
                if (!ListUtil.isEmpty(walletBankCardInfoBeans)) {
                    getView().showEncashmentDialog(walletBankCardInfoBeans);
                } else {
                    getView().showNoEncashmentDialog();
                }
            }
        });
    }
}

/*
 * Fetches the user's bank cards through the inherited queryBankCardCoinPurseList call. Depending
 * on whether any come back, it tells the view to open either the encashment dialog with that list
 * or the no-card dialog.
 */
package com.lormevio.fund.lib_dependence.gui.presenter.wallet;

import com.lormevio.fund.lib_dependence.base.rxjava.BaseObserver;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.contract.wallet.AssetDetailContract;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenterImpl;
import com.lormevio.fund.lib_dependence.utils.ListUtil;

import java.util.List;

/**
 * 描述 我的金融资产 Presenter
 */
public class AssetDetailPresenter extends BasePresenterImpl<AssetDetailContract.View> implements AssetDetailContract.Presenter {

    @Override
    public void loadEncashmentHoldings() {
        if (getView() == null) {
            return;
        }
        queryBankCardCoinPurseList().subscribe(new BaseObserver<List<WalletBankCardInfoBean>>(getView()) {
            @Override
            public void onNext(List<WalletBankCardInfoBean> bankCardInfoBeans) {
                super.onNext(bankCardInfoBeans);
                // The view is fetched again because it can be detached between subscribing and the
                // response arriving.
                if (getView() == null) {
                    return;
                }
                // ListUtil.isEmpty picks the branch, so an empty result leads to the no-card
                // dialog rather than an empty list.
                if (!ListUtil.isEmpty(bankCardInfoBeans)) {
                    getView().showEncashmentDialog(bankCardInfoBeans);
                } else {
                    getView().showNoEncashmentDialog();
                }
            }
        });
    }
}

/*
 * Pairs the view and presenter for the wallet home page. The view has setters for asset info, fund
 * count and default recharge fund, plus a show and hide pair for a recharge-more entry.
 * loadConvertHoldings and loadEncashmentHoldings each pair with two dialogs: a card list when
 * cards exist and a none-available dialog otherwise.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;
import com.lormevio.fund.trade.bean.wallet.WalletArgsBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.trade.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface WalletHomeContract {
    interface Presenter extends BasePresenter<View>{

        void loadData();
        void loadConvertHoldings();
        /**
         * Same request name and the same two dialog callbacks as the asset detail contract, but
         * declared separately, so each screen's view implements its own.
         */
        void loadEncashmentHoldings();
    }
    interface View extends BaseView {
        /**
         * 展示转出弹层
         * @param encashmentList 可转出银行卡列表
         */
        void showEncashmentDialog(List<WalletBankCardInfoBean>encashmentList);

        /**
         * 显示无可转出银行卡弹层
         */
        void showNoEncashmentDialog();

        /**
         * 转入有可用基金时，显示弹层
         */
        void showConvertDialog(List<WalletBankCardInfoBean> convertList);

        /**
         * 设置钱包基金个数
         */
        void setupWalletFundCount(int count);
        /**
         * 展示无可用基金弹层
         */
        void showNoConvertDialog();
        /**
         * 设置默认充值基金
         * @param rechargeFundBean 基金信息
         */
        void setupDefaultRechargeFund(RechargeFundBean rechargeFundBean);
        /**
         * 设置钱包资产信息
         * @param walletAssetsBean 资产信息
         */
        void setupAssetsInfo(WalletAssetsBean walletAssetsBean);

        /**
         * 显示充值更多入口
         */
        void showRechargeMore();

        /**
         * 隐藏充值更多入口
         */
        void hideRechargeMore();
    }

    /**
     * Groups three results behind the home page into one object: the recharge fund, the wallet
     * arguments and the wallet assets. Each field is null until its setter runs, so consumers must
     * check before reading.
     */
    class Data{
        private RechargeFundBean rechargeFundBean;
        private WalletArgsBean walletArgs;
        private WalletAssetsBean walletAssets;

        public WalletAssetsBean getWalletAssets() {
            return walletAssets;
        }

        public void setWalletAssets(WalletAssetsBean walletAssets) {
            this.walletAssets = walletAssets;
        }

        public WalletArgsBean getWalletArgs() {
            return walletArgs;
        }

        public void setWalletArgs(WalletArgsBean walletArgs) {
            this.walletArgs = walletArgs;
        }

        public RechargeFundBean getRechargeFundBean() {
            return rechargeFundBean;
        }

        public void setRechargeFundBean(RechargeFundBean rechargeFundBean) {
            this.rechargeFundBean = rechargeFundBean;
        }
    }
}

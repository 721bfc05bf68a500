/*
 * Describes the wallet home screen. The view has setters for assets, the default recharge fund and
 * a fund count. Withdrawal and conversion each have their own holdings load and a matching pair of
 * dialogs, one taking bank card entries and one for none. The view also toggles a more-recharge
 * element on and off.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletArgsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletBankCardInfoBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface WalletHomeContract {

    /**
     * Bundles assets, wallet arguments and the default recharge fund so they can be passed as one
     * value. Setters keep the passed reference, and unset fields are null.
     */
    class Data {

        private WalletAssetsBean walletAssets;
        private WalletArgsBean walletArgs;
        private RechargeFundBean rechargeFundBean;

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

    interface View extends BaseView {

        void setupWalletFundCount(int count);

        void setupAssetsInfo(WalletAssetsBean walletAssets);

        void setupDefaultRechargeFund(RechargeFundBean rechargeFundBean);

        void showEncashmentDialog(List<WalletBankCardInfoBean> bankCardInfoBeans);

        void showNoEncashmentDialog();

        void showConvertDialog(List<WalletBankCardInfoBean> bankCardInfoBeans);

        void showNoConvertDialog();

        /**
         * showRechargeMore and hideRechargeMore form an on/off pair, so the shown state is
         * whichever of them was called last.
         */
        void showRechargeMore();

        void hideRechargeMore();

    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

        void loadEncashmentHoldings();

        void loadConvertHoldings();

    }

}

/*
 * Sets up the wallet introduction screen, where the presenter loads the fund and problem data
 * separately from assets. The view reports isAccountOpen and offers distinct layouts for a
 * logged-out user and for a user without an opened account, alongside setters for funds, assets
 * and problems.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.wallet.ProblemItemBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface WalletIntroduceHomeContract {

    /**
     * Holds the ordered fund list and the problem list together. Assets are not part of it and
     * reach the view through their own setter.
     */
    class Data {

        private List<WalletOrderedFundBean> walletOrderedFundBeans;
        private List<ProblemItemBean> problemItemBeans;

        public List<WalletOrderedFundBean> getWalletOrderedFundBeans() {
            return walletOrderedFundBeans;
        }

        public void setWalletOrderedFundBeans(List<WalletOrderedFundBean> walletOrderedFundBeans) {
            this.walletOrderedFundBeans = walletOrderedFundBeans;
        }

        public List<ProblemItemBean> getProblemItemBeans() {
            return problemItemBeans;
        }

        public void setProblemItemBeans(List<ProblemItemBean> problemItemBeans) {
            this.problemItemBeans = problemItemBeans;
        }

    }

    interface View extends BaseView {

        void setUpWalletFundsData(List<WalletOrderedFundBean> walletOrderedFundBeans);

        void setUpWalletAssetsData(WalletAssetsBean mAssetsInfo);

        void setUpCommonProblemData(List<ProblemItemBean> problemItemBeans);

        boolean isAccountOpen();

        void setUpNotLoginView();

        void setUoNotOpenAccountView();

    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

        /**
         * Kept separate from loadData, so assets can be refreshed without reloading the two lists.
         */
        void loadAssetsData();

    }

}

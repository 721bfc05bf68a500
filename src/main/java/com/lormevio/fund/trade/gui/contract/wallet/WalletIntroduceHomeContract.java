/*
 * Pairs the view and presenter for the wallet introduction page. The presenter loads fund and
 * common-question data, and loads asset data through a separate request. The view reports whether
 * an account is open and can switch to a not-opened or a not-logged-in layout.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.wallet.ProblemItemBean;
import com.lormevio.fund.trade.bean.wallet.WalletAssetsBean;
import com.lormevio.fund.trade.bean.wallet.WalletOrderedFundBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface WalletIntroduceHomeContract {
    interface View extends BaseView{
        /**
         * 设置钱包基金信息
         * @param walletOrderedFundBeans 基金列表数据
         */
        void setUpWalletFundsData(List<WalletOrderedFundBean> walletOrderedFundBeans);
        /**
         * 设置常见问题数据
         */
        void setUpCommonProblemData(List<ProblemItemBean> problemItemBeans);
        /**
         * 设置钱包资产数据
         */
        void setUpWalletAssetsData(WalletAssetsBean walletAssetsBean);

        /**
         * Account state is queried from the view rather than passed to the presenter, so the
         * presenter relies on the view to know it.
         */
        boolean isAccountOpen();

        /**
         * 切换到尚未开户的界面
         */
        void setUoNotOpenAccountView();

        /**
         * 切换到未登录界面
         */
        void setUpNotLoginView();
    }
    interface Presenter extends BasePresenter<View> {
        /**
         * 请求加载数据
         */
        void loadData();

        /**
         * 请求加载钱包资产数据
         */
        void loadAssetsData();
    }
    /**
     * Holds the two lists behind loadData. Asset data is not part of it; it arrives through
     * setUpWalletAssetsData from its own request.
     */
    class Data{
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
}

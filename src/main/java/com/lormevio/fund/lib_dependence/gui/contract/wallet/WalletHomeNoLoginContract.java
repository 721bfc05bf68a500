/*
 * Serves the wallet home for a user who is not logged in. loadData is the presenter's own call,
 * and the view receives everything at once through setupView with a Data holder rather than
 * through separate setters.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.bean.FundDetailChartBean;
import com.lormevio.fund.lib_dependence.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.lib_dependence.bean.wallet.WalletArgsBean;
import com.lormevio.fund.lib_dependence.gui.presenter.BasePresenter;
import com.lormevio.fund.lib_dependence.gui.view.BaseView;

import java.util.List;

public interface WalletHomeNoLoginContract {

    /**
     * Carries wallet arguments, chart points and recent weekly yield entries. Setters store the
     * references as passed, and each field is null until its setter runs.
     */
    class Data {

        private WalletArgsBean walletArgsBean;
        private List<FundDetailChartBean> fundDetailChartBeans;
        private List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans;

        public WalletArgsBean getWalletArgsBean() {
            return walletArgsBean;
        }

        public void setWalletArgsBean(WalletArgsBean walletArgsBean) {
            this.walletArgsBean = walletArgsBean;
        }

        public List<FundDetailChartBean> getFundDetailChartBeans() {
            return fundDetailChartBeans;
        }

        public void setFundDetailChartBeans(List<FundDetailChartBean> fundDetailChartBeans) {
            this.fundDetailChartBeans = fundDetailChartBeans;
        }

        public List<LatestWeeklyYieldInfoBean> getLatestWeeklyYieldInfoBeans() {
            return latestWeeklyYieldInfoBeans;
        }

        public void setLatestWeeklyYieldInfoBeans(List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans) {
            this.latestWeeklyYieldInfoBeans = latestWeeklyYieldInfoBeans;
        }

    }

    interface View extends BaseView {

        /**
         * Takes the whole Data object, so any field left unset arrives here as null.
         */
        void setupView(Data data);

    }

    interface Presenter extends BasePresenter<View> {

        void loadData();

    }

}

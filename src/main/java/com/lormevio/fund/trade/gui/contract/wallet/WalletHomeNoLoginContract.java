/*
 * Pairs the view and presenter for the wallet home shown before login. loadData is paired with a
 * single setupView callback that receives the whole Data object at once, rather than one setter
 * per piece.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.bean.FundDetailChartBean;
import com.lormevio.fund.trade.bean.wallet.LatestWeeklyYieldInfoBean;
import com.lormevio.fund.trade.bean.wallet.WalletArgsBean;
import com.lormevio.fund.trade.gui.presenter.BasePresenter;
import com.lormevio.fund.trade.gui.view.BaseView;

import java.util.List;

public interface WalletHomeNoLoginContract {
    interface View extends BaseView {
        void setupView(Data data);

    }
    interface Presenter extends BasePresenter<View> {
        void loadData();
    }

    /**
     * Carries the wallet arguments, the chart points and the latest weekly yield entries for
     * setupView. The third field is declared after the other accessors but belongs to the same
     * payload. Any list may be null if its setter was never called.
     */
    class Data{
        private WalletArgsBean walletArgsBean;
        private List<FundDetailChartBean> fundDetailChartBeans;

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

        private List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans;

        public List<LatestWeeklyYieldInfoBean> getLatestWeeklyYieldInfoBeans() {
            return latestWeeklyYieldInfoBeans;
        }

        public void setLatestWeeklyYieldInfoBeans(List<LatestWeeklyYieldInfoBean> latestWeeklyYieldInfoBeans) {
            this.latestWeeklyYieldInfoBeans = latestWeeklyYieldInfoBeans;
        }
    }
}

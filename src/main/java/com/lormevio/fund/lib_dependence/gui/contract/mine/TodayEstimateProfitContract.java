/*
 * Defines today's estimated profit screen on the shared pull-to-refresh contract. Data is the
 * refreshed payload, holding an index quote, a total estimated profit and a per-item list. Apart
 * from refresh, fetched index quotes reach the View through onLoadStockDataSuccess.
 */
package com.lormevio.fund.lib_dependence.gui.contract.mine;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.mine.TodayEstimateProfitBean;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 今日预估收益代理层
 */
public interface TodayEstimateProfitContract {

    class Data {
        private ShSzStockIndexBean shSzStockIndexBean;
        /**
         * estimateProfit is a BigDecimal, so amounts keep exact decimal digits. Compare values
         * with compareTo, because equals also checks scale: 1.0 and 1.00 are not equal under
         * equals.
         */
        private BigDecimal estimateProfit;
        private List<TodayEstimateProfitBean> todayEstimateProfitBeans;

        public ShSzStockIndexBean getShSzStockIndexBean() {
            return shSzStockIndexBean;
        }

        public void setShSzStockIndexBean(ShSzStockIndexBean shSzStockIndexBean) {
            this.shSzStockIndexBean = shSzStockIndexBean;
        }

        public BigDecimal getEstimateProfit() {
            return estimateProfit;
        }

        public void setEstimateProfit(BigDecimal estimateProfit) {
            this.estimateProfit = estimateProfit;
        }

        public List<TodayEstimateProfitBean> getTodayEstimateProfitBeans() {
            return todayEstimateProfitBeans;
        }

        public void setTodayEstimateProfitBeans(List<TodayEstimateProfitBean> todayEstimateProfitBeans) {
            this.todayEstimateProfitBeans = todayEstimateProfitBeans;
        }
    }

    /**
     * startGetShStockIndex and stopGetShStockIndex form a pair. A fetch loop begun by the first
     * keeps running until the second is called, independently of the inherited refresh cycle.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {

        /**
         * 开始循环拉取上证指数
         */
        void startGetShStockIndex();

        /**
         * 关闭循环拉取上证指数
         */
        void stopGetShStockIndex();
    }

    interface View extends PullToRefreshContract.View<Data> {
        /**
         * 上证指数请求成功
         * @param shSzStockIndexInfo
         */
        void onLoadStockDataSuccess(ShSzStockIndexBean shSzStockIndexInfo);
    }

}

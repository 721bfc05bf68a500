/*
 * Declares today's estimated profit screen on top of pull-to-refresh, with Data as the refreshed
 * payload. Presenter methods start and stop fetching the stock index, and a view callback receives
 * each index result.
 */
package com.lormevio.fund.trade.gui.contract.mine;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.mine.TodayEstimateProfitBean;

import java.math.BigDecimal;
import java.util.List;

public interface TodayEstimateProfitContract {

    /**
     * Besides the Data refresh callback, the view receives stock index results separately through
     * onLoadStockDataSuccess, even though Data can also carry a ShSzStockIndexBean.
     */
    interface View extends PullToRefreshContract.View<Data> {

        void onLoadStockDataSuccess(ShSzStockIndexBean stockIndexBean);
    }

    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {
        void startGetShStockIndex();

        void stopGetShStockIndex();
    }

    /**
     * Mutable holder whose fields are null until set. estimateProfit is a BigDecimal, so compare
     * it with compareTo rather than equals when scales may differ: 1.0 and 1.00 are unequal under
     * equals but compare as 0.
     */
    class Data {
        private ShSzStockIndexBean shSzStockIndexBean;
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

}

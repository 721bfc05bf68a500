/*
 * Declares the pull-to-refresh contract for the self-chosen fund list. Data bundles the fund list
 * and its argument bean. Besides refresh, the presenter reorders, deletes and sorts funds, and
 * starts and stops a stock index feed, reporting each outcome through the paired View callbacks.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.ShSzStockIndexBean;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.lib_dependence.bean.fund.SelfChooseFundBean;

import java.util.List;

public interface SelfChooseFundContract {

    /**
     * Fields start null and are filled only through their setters.
     */
    class Data{
        private List<SelfChooseFundBean> selfChooseFundBeans;

        public List<SelfChooseFundBean> getSelfChooseFundBeans() {
            return selfChooseFundBeans;
        }

        public void setSelfChooseFundBeans(List<SelfChooseFundBean> selfChooseFundBeans) {
            this.selfChooseFundBeans = selfChooseFundBeans;
        }

        private SelfChooseArgBean selfChooseArgBean;

        public SelfChooseArgBean getSelfChooseArgBean() {
            return selfChooseArgBean;
        }

        public void setSelfChooseArgBean(SelfChooseArgBean selfChooseArgBean) {
            this.selfChooseArgBean = selfChooseArgBean;
        }
    }

    interface View extends PullToRefreshContract.View<Data>{
        void deleteFundSuccess(int position);
        void deleteFundFail(String msg);
        void toTopUpdateSuccess(List<SelfChooseFundBean> selfChooseFundBeans);
        void toTopUpdateFail(String message);
        void synchronizeSuccess();
        void onLoadStockDataSuccess(ShSzStockIndexBean shSzStockIndexBean);
        /**
         * Returns a device address that the presenter can read from the view.
         */
        String getDeviceAddress();
    }

    interface Presenter extends PullToRefreshContract.Presenter<Data, View>{
        /**
         * Takes both the full list and the moved item, so the presenter can send
         * toTopUpdateSuccess a reordered list.
         */
        void toTopUpdate(int position, List<SelfChooseFundBean> selfChooseFundBeans,SelfChooseFundBean selfChooseFundBean);
        void setOrderType(String orderType);
        String getOrderType();
        String getEstimateOrderType();
        void setEstimateOrderType(String estimateOrderType);
        /**
         * The position is kept with the fund so deleteFundSuccess can remove the same row.
         */
        void deleteFund(int position,SelfChooseFundBean selfChooseFundBean);
        /**
         * Start and stop come as a pair, with data arriving through onLoadStockDataSuccess, so a
         * caller that starts the feed also has to stop it.
         */
        void startGetShSzStockIndex();
        void stopGetShSzStockIndex();
    }
}

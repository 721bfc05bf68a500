/*
 * Declares the pull-to-refresh contract for one trade's detail. Data bundles the queried trade,
 * its date list and its confirmation info into one object. The presenter is typed on this file's
 * View, so it can read the trade code and open a payment-route dialog. The listener carries the
 * chosen route back from that dialog.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.BackRouteBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.lib_dependence.bean.fund.TradeDateBean;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;

import java.util.List;

public interface FundTradeDetailContract {

    /**
     * Each of the three fields is independent and stays null until it is set.
     */
    class Data{
        private TradeQueryBean tradeQueryBean;

        public TradeQueryBean getTradeQueryBean() {
            return tradeQueryBean;
        }

        public void setTradeQueryBean(TradeQueryBean tradeQueryBean) {
            this.tradeQueryBean = tradeQueryBean;
        }

        private List<TradeDateBean> tradeDateBeans;

        public List<TradeDateBean> getTradeDateBeans() {
            return tradeDateBeans;
        }

        public void setTradeDateBeans(List<TradeDateBean> tradeDateBeans) {
            this.tradeDateBeans = tradeDateBeans;
        }

        private List<TradeConfirmInfo> tradeConfirmInfos;

        public List<TradeConfirmInfo> getTradeConfirmInfos() {
            return tradeConfirmInfos;
        }

        public void setTradeConfirmInfos(List<TradeConfirmInfo> tradeConfirmInfos) {
            this.tradeConfirmInfos = tradeConfirmInfos;
        }
    }

    /**
     * Extends the refresh view of Data with a trade code source and a dialog for picking a back
     * route.
     */
    interface View extends PullToRefreshContract.View<Data> {
        String getTradeCode();
        /**
         * The view gets the listener together with the list, so the selected route goes straight
         * back to whoever opened the dialog.
         */
        void showChoosePaymentDialog(List<BackRouteBean> backRouteBeans, OnBackRouteSelectListener listener);
    }

    /**
     * Typing the presenter on View, rather than on the generic refresh view, is what gives it
     * access to getTradeCode and the dialog.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data,View> {
        void cancelOrder();
    }

    /**
     * Receives the route picked in showChoosePaymentDialog as a String.
     */
    interface OnBackRouteSelectListener{
        void onBackRouteSelect(String fundBackRoute);
    }
}

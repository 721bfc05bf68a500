/*
 * Contract for the detail page of one trade order. Data groups the queried trade, its date steps
 * and its confirmation records as one pull-to-refresh result. The view supplies the trade code and
 * the presenter can cancel the order. When a fund account must be chosen, the view shows a dialog
 * of BackRouteBean options and reports the pick through OnBackRouteSelectListener.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.BackRouteBean;
import com.lormevio.fund.trade.bean.fund.TradeConfirmInfo;
import com.lormevio.fund.trade.bean.fund.TradeDateBean;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;

import java.util.List;

public interface FundTradeDetailContract {
    /**
     * Mutable holder whose three fields are null until their setters run.
     */
    class Data {
        private TradeQueryBean tradeQueryBean;
        private List<TradeDateBean> tradeDateBeans;
        private List<TradeConfirmInfo> tradeConfirmInfos;

        public TradeQueryBean getTradeQueryBean() {
            return tradeQueryBean;
        }

        public void setTradeQueryBean(TradeQueryBean tradeQueryBean) {
            this.tradeQueryBean = tradeQueryBean;
        }

        public List<TradeDateBean> getTradeDateBeans() {
            return tradeDateBeans;
        }

        public void setTradeDateBeans(List<TradeDateBean> tradeDateBeans) {
            this.tradeDateBeans = tradeDateBeans;
        }

        public List<TradeConfirmInfo> getTradeConfirmInfos() {
            return tradeConfirmInfos;
        }

        public void setTradeConfirmInfos(List<TradeConfirmInfo> tradeConfirmInfos) {
            this.tradeConfirmInfos = tradeConfirmInfos;
        }
    }

    /**
     * Callback handed to showChoosePaymentDialog together with the options; it returns the chosen
     * account as a String.
     */
    interface OnBackRouteSelectListener {
        void onBackRouteSelect(String fundAcco);
    }

    /**
     * cancelOrder takes no argument, so the order it acts on is not passed in.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {
        //取消订单
        void cancelOrder();
    }

    interface View extends PullToRefreshContract.View<Data> {
        String getTradeCode();

        void showChoosePaymentDialog(List<BackRouteBean> backRouteBeans, OnBackRouteSelectListener onBackRouteSelectListener);//选择基金账户 address 就是fundAcco
    }
}

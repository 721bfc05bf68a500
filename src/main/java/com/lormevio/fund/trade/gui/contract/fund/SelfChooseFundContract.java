/*
 * Contract for the self-chosen funds watchlist page. Data bundles the fund list with its argument
 * bean as one pull-to-refresh result. The presenter keeps two sort orders, one for price change
 * and one for intraday estimate, moves a fund to the top, deletes a fund, and starts or stops
 * fetching stock index data. Each action reports back through a success or failure method on the
 * view.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.ShSzStockIndexBean;
import com.lormevio.fund.trade.bean.fund.SelfChooseArgBean;
import com.lormevio.fund.trade.bean.fund.SelfChooseFundBean;

import java.util.List;

/*
 * 用于自选基金页面
 */
public interface SelfChooseFundContract {
    /**
     * Mutable holder whose two fields are null until set.
     */
    class Data {
        private List<SelfChooseFundBean> selfChooseFundBeans;
        private SelfChooseArgBean selfChooseArgBean;

        public List<SelfChooseFundBean> getSelfChooseFundBeans() {
            return selfChooseFundBeans;
        }

        public void setSelfChooseFundBeans(List<SelfChooseFundBean> selfChooseFundBeans) {
            this.selfChooseFundBeans = selfChooseFundBeans;
        }

        public SelfChooseArgBean getSelfChooseArgBean() {
            return selfChooseArgBean;
        }

        public void setSelfChooseArgBean(SelfChooseArgBean selfChooseArgBean) {
            this.selfChooseArgBean = selfChooseArgBean;
        }
    }

    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {
        String getOrderType();              //返回涨跌幅排序类型
        void setOrderType(String orderType);
        String getEstimateOrderType();      //返回盘中估值排序类型
        void setEstimateOrderType(String orderType);
        /**
         * Takes the position, the full current list and the chosen bean; success returns a
         * reordered list, not a position.
         */
        void toTopUpdate(int position, List<SelfChooseFundBean> selfChooseFundBeans, SelfChooseFundBean selfChooseFundBean);   //排序
        /**
         * Deletion keeps the position, and deleteFundSuccess returns it so the view can find the
         * row.
         */
        void deleteFund(int position, SelfChooseFundBean fundBean); //删除自选
        /**
         * Start and stop come as a pair, so each start should be matched by a stop.
         */
        void startGetShSzStockIndex();
        void stopGetShSzStockIndex();

    }

    interface View extends PullToRefreshContract.View<Data> {
        void toTopUpdateSuccess(List<SelfChooseFundBean> orderSelfChooseFundBeans);
        void toTopUpdateFail(String msg); //置顶失败
        /**
         * The device address is a String the view supplies.
         */
        String getDeviceAddress();  //从调用方法处获取设备地址
        void deleteFundSuccess(int position);
        void deleteFundFail(String msg);
        void synchronizeSuccess();  //同步成功
        /**
         * Index data arrives separately from the refresh result as a ShSzStockIndexBean.
         */
        void onLoadStockDataSuccess(ShSzStockIndexBean shSzStockIndexBean);
    }
}

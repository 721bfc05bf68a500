/*
 * Describes a pull-to-refresh information list whose refreshed payload is an InformationData
 * holding two lists: hot information entities and top information beans.
 */
package com.lormevio.fund.trade.gui.contract.information;

import com.lormevio.fund.trade.app.FundTradeApp;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.db.HotInformationEntity;
import com.lormevio.fund.trade.bean.information.TopInformationBean;

import java.util.List;

public interface HotInformationContract {

    /**
     * The view receives InformationData through the generic pull-to-refresh view and also exposes
     * the application object through context().
     */
    interface View extends PullToRefreshContract.View<InformationData>{
        FundTradeApp context();
    }

    /**
     * Mutable holder whose two lists have no initializer, so they are null until set, and readers
     * must handle null as well as empty; setters keep the passed reference.
     */
    class InformationData {
        private List<HotInformationEntity> hotInformationEntities;
        private List<TopInformationBean> topInformationBeans;

        public List<HotInformationEntity> getHotInformationEntities() {
            return hotInformationEntities;
        }

        public void setHotInformationEntities(List<HotInformationEntity> hotInformationEntities) {
            this.hotInformationEntities = hotInformationEntities;
        }

        public List<TopInformationBean> getTopInformationBeans() {
            return topInformationBeans;
        }

        public void setTopInformationBeans(List<TopInformationBean> topInformationBeans) {
            this.topInformationBeans = topInformationBeans;
        }
    }
}

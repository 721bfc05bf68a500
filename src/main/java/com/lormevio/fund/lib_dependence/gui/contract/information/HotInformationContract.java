/*
 * Builds the hot-information list on the shared pull-to-refresh contract. InformationData bundles
 * two lists, stored entities and top items, so one refresh payload carries both. Only a View is
 * declared here; beyond the inherited refresh methods it adds an accessor returning the
 * application object.
 */
package com.lormevio.fund.lib_dependence.gui.contract.information;

import com.lormevio.fund.lib_dependence.app.BaseApplication;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.db.HotInformationEntity;
import com.lormevio.fund.lib_dependence.bean.information.TopInformationBean;

import java.util.List;

/**
 * @description: 资讯-热点资讯代理层
 */
public interface HotInformationContract {

    /**
     * 资讯信息体封装
     */
    class InformationData {
        /**
         * Both lists stay null until their setters are called, because nothing here defaults them
         * to empty. Each setter stores the caller's list reference, so later changes to that list
         * show through the getter.
         */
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

    /**
     * InformationData is the type argument of PullToRefreshContract.View, so both lists arrive
     * together as one value.
     */
    interface View extends PullToRefreshContract.View<InformationData> {
        /**
         * 获取Context对象
         * @return
         */
        BaseApplication context();
    }

}

/*
 * Pairs the view and presenter for choosing the default recharge fund. The pull-to-refresh
 * contract carries one Data object holding two lists, and the view's remindSetSuccess is the
 * callback paired with setDefaultRechargeFund.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.wallet.FundWithGradeStructureBean;
import com.lormevio.fund.trade.bean.wallet.RechargeFundBean;

import java.util.List;

public interface DefaultRechargeFundSettingsContract{

    interface Presenter extends PullToRefreshContract.Presenter<Data, View>{

        void setDefaultRechargeFund(String fundCode);
    }

    interface View extends PullToRefreshContract.View<Data>{
        /**
         * 提示设置成功
         */
        void remindSetSuccess();
    }

    /**
     * Bundles both lists into one payload because the pull-to-refresh contract takes a single data
     * type. Either field stays null until its setter is called, so readers must handle a missing
     * list.
     */
    class Data{
        private List<RechargeFundBean> rechargeFundBeans;
        private List<FundWithGradeStructureBean> fundWithGradeStructureBeans;

        public List<RechargeFundBean> getRechargeFundBeans() {
            return rechargeFundBeans;
        }

        public void setRechargeFundBeans(List<RechargeFundBean> rechargeFundBeans) {
            this.rechargeFundBeans = rechargeFundBeans;
        }

        public List<FundWithGradeStructureBean> getFundWithGradeStructureBeans() {
            return fundWithGradeStructureBeans;
        }

        public void setFundWithGradeStructureBeans(List<FundWithGradeStructureBean> fundWithGradeStructureBeans) {
            this.fundWithGradeStructureBeans = fundWithGradeStructureBeans;
        }
    }
}

/*
 * Defines a pull-to-refresh screen for choosing a default recharge fund. Each refresh carries one
 * Data holder with two lists, a separate presenter call sets the default by fund code, and the
 * view offers remindSetSuccess as its confirmation hook.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.wallet.FundWithGradeStructureBean;
import com.lormevio.fund.lib_dependence.bean.wallet.RechargeFundBean;

import java.util.List;

public interface DefaultRechargeFundSettingsContract {

    /**
     * Bundles both lists into the one type that the refresh contract is parameterized with.
     * Setters keep the given list reference, and fields stay null until set.
     */
    class Data {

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

    interface View extends PullToRefreshContract.View<Data> {

        void remindSetSuccess();

    }

    interface Presenter extends PullToRefreshContract.Presenter<Data, View> {

        void setDefaultRechargeFund(String fundCode);

    }

}

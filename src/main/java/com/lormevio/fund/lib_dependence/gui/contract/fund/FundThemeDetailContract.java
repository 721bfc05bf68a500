/*
 * Declares a pull-to-refresh presenter whose data is a theme's detail together with its related
 * funds. The nested Data class lets both arrive through the single data type that the refresh base
 * allows. Two setters give the presenter a theme id and a profit period.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.lib_dependence.bean.fund.ThemeRelatedFundBean;

import java.util.List;

public interface FundThemeDetailContract {

    /**
     * Either field stays null until its setter is called, so a view has to check both before use.
     */
    class Data{
        private FundThemeDetailBean fundThemeDetailBean;
        private List<ThemeRelatedFundBean> themeRelatedFundBeans;

        public FundThemeDetailBean getFundThemeDetailBean() {
            return fundThemeDetailBean;
        }

        public void setFundThemeDetailBean(FundThemeDetailBean fundThemeDetailBean) {
            this.fundThemeDetailBean = fundThemeDetailBean;
        }

        public List<ThemeRelatedFundBean> getThemeRelatedFundBeans() {
            return themeRelatedFundBeans;
        }

        public void setThemeRelatedFundBeans(List<ThemeRelatedFundBean> themeRelatedFundBeans) {
            this.themeRelatedFundBeans = themeRelatedFundBeans;
        }
    }

    /**
     * The presenter is bound to the generic refresh View of Data, so the view needs no methods
     * beyond the base ones.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, PullToRefreshContract.View<Data>> {
        void setThemeId(String themeId);
        void setProfitPeriod(String profitPeriod);
    }
}

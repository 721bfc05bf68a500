/*
 * Contract for one fund theme's detail page. Data pairs the theme's detail bean with its related
 * funds, so a single pull-to-refresh result carries both to the generic view. The theme id and
 * profit period reach the presenter through setters rather than view getters.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundThemeDetailBean;
import com.lormevio.fund.trade.bean.fund.ThemeRelatedFundBean;

import java.util.List;

public interface FundThemeDetailContract {
    /**
     * Both fields are null until set, so a consumer should not assume the related-fund list exists
     * just because the detail does.
     */
    class Data {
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
     * Uses the generic pull-to-refresh view with Data, so no dedicated View type exists here.
     */
    interface Presenter extends PullToRefreshContract.Presenter<Data, PullToRefreshContract.View<Data>> {
        void setThemeId(String themeId);    //设置主题ID
        void setProfitPeriod(String period);    //设置年/月收益
    }
}

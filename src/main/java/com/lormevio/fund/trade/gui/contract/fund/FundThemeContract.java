/*
 * Contract for the fund theme list, which reuses the generic pull-to-refresh view over a list of
 * FundThemeBean instead of declaring its own View type.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.FundThemeBean;

import java.util.List;

/*
 * 基金主题
 */
public interface FundThemeContract {
    /**
     * Adds a period setter on top of the refresh presenter; the period is a plain String.
     */
    interface Presenter extends PullToRefreshContract.Presenter<List<FundThemeBean>, PullToRefreshContract.View<List<FundThemeBean>>> {
        void setProfitPeriod(String period);    //设置年/月收益
    }
}

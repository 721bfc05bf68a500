/*
 * Extends the pull-to-refresh presenter for a list of fund themes, using the generic refresh view,
 * and adds a profit period setting.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.FundThemeBean;

import java.util.List;

public interface FundThemeContract {

    interface Presenter extends PullToRefreshContract.Presenter<List<FundThemeBean>, PullToRefreshContract.View<List<FundThemeBean>>> {
        void setProfitPeriod(String profitPeriod);
    }
}

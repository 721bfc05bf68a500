/*
 * Declares only a View, a pull-to-refresh view whose data is a paged result of MyPlan entries.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.api.param.fund.MyPlan;
import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;

public interface MyFundPlanContract {

    interface View extends PullToRefreshContract.View<PageResult<MyPlan>> {
    }
}

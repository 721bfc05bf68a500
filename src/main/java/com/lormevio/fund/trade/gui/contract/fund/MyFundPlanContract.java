/*
 * Contract for the user's plan list, a pull-to-refresh view of paged MyPlan results that adds no
 * members and declares no presenter.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.api.param.fund.MyPlan;
import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;

public interface MyFundPlanContract {

    interface View extends PullToRefreshContract.View<PageResult<MyPlan>> {
    }
}

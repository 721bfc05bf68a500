/*
 * Declares only a view: paged notices through pull-to-refresh, plus the fund code that the notices
 * belong to.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.FundNoticeBean;

public interface FundNoticeContract {

    interface View extends PullToRefreshContract.View<PageResult<FundNoticeBean>> {
        String getFundCode();
    }
}

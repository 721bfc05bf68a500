/*
 * Shows fund announcements as paged FundNoticeBean results. Only a View is declared, and it adds
 * getFundCode so the list's fund can be read from the view.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.FundNoticeBean;

/**
 * 基金公告的契约类
 */
public interface FundNoticeContract {
    interface View extends PullToRefreshContract.View<PageResult<FundNoticeBean>> {
        String getFundCode();
    }
}

/*
 * Builds the message box list entirely on the pull-to-refresh contract, with paged MessageBean
 * results and no extra methods on either side.
 */
package com.lormevio.fund.trade.gui.contract.common;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.common.MessageBean;

/**
 * 用于消息盒子列表的契约
 */
public interface MessageBoxContract {
    interface View extends PullToRefreshContract.View<PageResult<MessageBean>> {
    }

    interface Presenter extends PullToRefreshContract.Presenter<PageResult<MessageBean>, View> {
    }
}

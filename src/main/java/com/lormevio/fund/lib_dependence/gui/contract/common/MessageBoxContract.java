/*
 * Message box list screen that reuses the pull-to-refresh contract with no added members, typed to
 * paged results of messages. All of its paging and refresh behaviour therefore comes from
 * PullToRefreshContract.
 */
package com.lormevio.fund.lib_dependence.gui.contract.common;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.common.MessageBean;

public interface MessageBoxContract {

    interface View extends PullToRefreshContract.View<PageResult<MessageBean>>{}

    interface Presenter extends PullToRefreshContract.Presenter<PageResult<MessageBean>,View>{}
}

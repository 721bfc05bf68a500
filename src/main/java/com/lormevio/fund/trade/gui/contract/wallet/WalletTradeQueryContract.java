/*
 * Both sides declare nothing of their own and inherit paging and refresh from the pull-to-refresh
 * contract, typed to a PageResult of WalletTradeInfoBean.
 */
package com.lormevio.fund.trade.gui.contract.wallet;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.WalletTradeInfoBean;

public interface WalletTradeQueryContract {
    interface View extends PullToRefreshContract.View<PageResult<WalletTradeInfoBean>> {
    }
    interface Presenter extends PullToRefreshContract.Presenter<PageResult<WalletTradeInfoBean>,View> {

    }
}

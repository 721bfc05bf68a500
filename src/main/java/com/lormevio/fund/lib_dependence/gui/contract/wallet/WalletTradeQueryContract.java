/*
 * Reduces a paged wallet trade list to the generic pull-to-refresh contract, fixing its page type
 * to PageResult<WalletTradeInfoBean> and adding no methods of its own.
 */
package com.lormevio.fund.lib_dependence.gui.contract.wallet;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.WalletTradeInfoBean;

public interface WalletTradeQueryContract {

    interface View extends PullToRefreshContract.View<PageResult<WalletTradeInfoBean>> {

    }

    interface Presenter extends PullToRefreshContract.Presenter<PageResult<WalletTradeInfoBean>, View> {

    }

}

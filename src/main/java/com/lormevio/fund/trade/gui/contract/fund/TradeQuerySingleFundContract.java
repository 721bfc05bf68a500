/*
 * Contract for one fund's trade list: a pull-to-refresh view of ProdTradeBean that also supplies
 * the fund code to query.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.fund.ProdTradeBean;

public interface TradeQuerySingleFundContract {
    interface View extends PullToRefreshContract.View<ProdTradeBean> {
        String getFundCode();
    }
}

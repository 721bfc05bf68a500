/*
 * Declares a pull-to-refresh view of one fund's trade data, with the fund code read through
 * getFundCode.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.fund.ProdTradeBean;

public interface TradeQuerySingleFundContract {

    interface View extends PullToRefreshContract.View<ProdTradeBean>{
        String getFundCode();
    }
}

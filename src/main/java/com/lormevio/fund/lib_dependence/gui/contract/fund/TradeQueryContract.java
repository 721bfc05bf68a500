/*
 * Declares a pull-to-refresh view for paged trade queries. It fixes int codes for trade categories
 * and query functions, which the view returns through getFunc and getCategory.
 */
package com.lormevio.fund.lib_dependence.gui.contract.fund;

import com.lormevio.fund.lib_dependence.base.contract.PullToRefreshContract;
import com.lormevio.fund.lib_dependence.bean.PageResult;
import com.lormevio.fund.lib_dependence.bean.fund.TradeQueryBean;

public interface TradeQueryContract {

    interface View extends PullToRefreshContract.View<PageResult<TradeQueryBean>> {
        /**
         * Categories run from 0 to 5, so getCategory should return one of these six values.
         */
        int CATEGORY_BUY = 0;
        int CATEGORY_SALE = 1;
        int CATEGORY_CONVERT = 2;
        int CATEGORY_BOUNDS = 3;
        int CATEGORY_PLAN = 4;
        int CATEGORY_OTHER = 5;


        /**
         * Function codes run from 0 to 2. FUNC_TRADE_CATEGORY is the one for which a category
         * choice would apply.
         */
        int FUNC_TRADE_IN_THE_WAY = 0;
        int FUNC_TRADE_ALL = 1;
        int FUNC_TRADE_CATEGORY = 2;
        int getFunc();
        int getCategory();
    }
}

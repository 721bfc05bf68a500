/*
 * Contract for the trade query list, a pull-to-refresh view of paged TradeQueryBean results in
 * which the view reports which function and category to query.
 */
package com.lormevio.fund.trade.gui.contract.fund;

import com.lormevio.fund.trade.base.contract.PullToRefreshContract;
import com.lormevio.fund.trade.bean.PageResult;
import com.lormevio.fund.trade.bean.fund.TradeQueryBean;

public interface TradeQueryContract {
    interface View extends PullToRefreshContract.View<PageResult<TradeQueryBean>> {
        /**
         * Category codes 0 to 5 are plain ints, so the compiler accepts any int; getCategory
         * should return one of them.
         */
        int CATEGORY_BUY = 0;               //申购
        int CATEGORY_SALE = 1;              //赎回
        int CATEGORY_CONVERT = 2;           //转换
        int CATEGORY_BOUNDS = 3;            //红利
        int CATEGORY_PLAN = 4;              //定投
        int CATEGORY_OTHER = 5;             //其他

        /**
         * Function codes reuse the same small ints as categories, so mixing the two up goes
         * unnoticed by the compiler.
         */
        int FUNC_TRADE_IN_THE_WAY = 0;      //在途资产
        int FUNC_TRADE_ALL = 1;             //全部交易
        int FUNC_TRADE_CATEGORY = 2;        //交易分类

        int getFunc();
        int getCategory();
    }
}

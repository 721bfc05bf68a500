/*
 * String codes for the back route choice, with "-1" as invalid.
 */
package com.lormevio.fund.trade.app.protocol;

/**
 * <p>
 * 回退路由
 */

public interface BackRoute {


    String BACK_ROUTE_BANK_CARD = "0";

    String BACK_ROUTE_YOUYUBAO = "1";

    String BACK_ROUTE_INVALID = "-1";

}

/*
 * Forced back route codes; bank card is "1" here but "0" in BackRoute.
 */
package com.lormevio.fund.trade.app.protocol;

/**
 * <p>
 * 强制回退路由
 */

public interface ForceBackRoute {


    String BACK_ROUTE_BANK_CARD = "1";

    String BACK_ROUTE_YOUYUBAO = "0";

}

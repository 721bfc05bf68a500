/*
 * String codes for back routes, with "-1" marking an invalid route.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

public interface BackRoute {
    String BACK_ROUTE_YOUYUBAO = "1";
    String BACK_ROUTE_BANK_CARD = "0";
    String BACK_ROUTE_INVALID = "-1";
}

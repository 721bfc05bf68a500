/*
 * Back-route codes whose values are swapped relative to BackRoute, so the two must not be mixed.
 */
package com.lormevio.fund.lib_dependence.app.protocol;

public interface ForceBackRoute {
    String BACK_ROUTE_YOUYUBAO = "0";
    String BACK_ROUTE_BANK_CARD = "1";
}

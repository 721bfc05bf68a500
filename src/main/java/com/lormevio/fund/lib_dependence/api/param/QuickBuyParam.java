package com.lormevio.fund.lib_dependence.api.param;

/**
 * Filter of the quick-buy list.
 */
public class QuickBuyParam {
}

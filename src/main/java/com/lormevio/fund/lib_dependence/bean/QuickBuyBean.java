package com.lormevio.fund.lib_dependence.bean;

/**
 * A fund of the quick-buy search.
 */
public class QuickBuyBean {
}

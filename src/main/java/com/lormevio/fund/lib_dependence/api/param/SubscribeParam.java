package com.lormevio.fund.lib_dependence.api.param;

/**
 * A fund subscription order.
 */
public class SubscribeParam {
}

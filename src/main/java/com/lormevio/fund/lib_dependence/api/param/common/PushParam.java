package com.lormevio.fund.lib_dependence.api.param.common;

/**
 * Binds the device's push token to a client.
 */
public class PushParam {
}

package com.lormevio.fund.lib_dependence.event;

/**
 * 充值成功
 */
public class RechargeEvent {
}

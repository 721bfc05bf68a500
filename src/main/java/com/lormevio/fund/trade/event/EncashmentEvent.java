package com.lormevio.fund.trade.event;

/**
 * 提现
 */
public class EncashmentEvent {
}

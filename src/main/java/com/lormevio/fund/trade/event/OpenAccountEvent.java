package com.lormevio.fund.trade.event;

/**
 * 开通资金账户
 */
public class OpenAccountEvent {
}

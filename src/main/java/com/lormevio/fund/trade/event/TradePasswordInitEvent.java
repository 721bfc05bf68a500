package com.lormevio.fund.trade.event;

/**
 * 交易密码初始化
 */
public class TradePasswordInitEvent {
}

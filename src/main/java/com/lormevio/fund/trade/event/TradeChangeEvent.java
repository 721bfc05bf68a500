package com.lormevio.fund.trade.event;

/**
 * 交易变动（收益发生结转等）
 */
public class TradeChangeEvent {
}

package com.lormevio.fund.lib_dependence.event;

/**
 * 交易发生改变后，如购买、赎回、定投。包括重发、修改、删除
 */
public class TradeChangeEvent {
}

package com.lormevio.fund.lib_dependence.event;

/**
 * 设置交易密码/初始化交易密码
 */
public class TradePasswordInitEvent {
}

package com.lormevio.fund.trade.event;

/**
 * 基金转换
 */
public class FundConvertEvent {
}

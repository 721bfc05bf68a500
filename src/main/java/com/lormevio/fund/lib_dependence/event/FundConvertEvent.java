package com.lormevio.fund.lib_dependence.event;

/**
 * 基金转换请求成功
 */
public class FundConvertEvent {
}

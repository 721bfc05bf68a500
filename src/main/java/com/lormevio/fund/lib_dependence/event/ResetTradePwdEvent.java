package com.lormevio.fund.lib_dependence.event;

/**
 * 重置交易密码后
 */
public class ResetTradePwdEvent {
}

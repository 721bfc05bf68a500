package com.lormevio.fund.trade.event;

/**
 * 修改交易密码
 */
public class ResetTradePwdEvent {
}

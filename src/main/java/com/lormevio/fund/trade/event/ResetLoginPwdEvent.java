package com.lormevio.fund.trade.event;

/**
 * 修改登入密码
 */
public class ResetLoginPwdEvent {
}

package com.lormevio.fund.trade.event;

/**
 * 登录成功
 */
public class LoginEvent {
}

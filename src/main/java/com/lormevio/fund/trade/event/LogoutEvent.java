package com.lormevio.fund.trade.event;

/**
 * 注销登录
 */
public class LogoutEvent {
}

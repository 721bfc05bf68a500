package com.lormevio.fund.lib_dependence.event;

/**
 * 退出登录后
 */
public class LogoutEvent {
}

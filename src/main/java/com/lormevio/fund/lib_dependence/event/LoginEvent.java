package com.lormevio.fund.lib_dependence.event;

/**
 * 登陆成功后
 */
public class LoginEvent {
}

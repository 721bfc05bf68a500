package com.lormevio.fund.lib_dependence.event;

/**
 * 重置登录密码后
 */
public class ResetLoginPwdEvent {
}

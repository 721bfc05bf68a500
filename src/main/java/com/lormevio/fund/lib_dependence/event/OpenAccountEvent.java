package com.lormevio.fund.lib_dependence.event;

/**
 * 开户成功后
 */
public class OpenAccountEvent {
}

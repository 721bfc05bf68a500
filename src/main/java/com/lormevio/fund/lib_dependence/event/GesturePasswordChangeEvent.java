package com.lormevio.fund.lib_dependence.event;

/**
 * 手势密码发生改变后
 */
public class GesturePasswordChangeEvent {
}

package com.lormevio.fund.trade.base.exception;

/**
 * 表示登录信息过期异常
 */
public class LoginTimeOutException extends Exception {
}

package com.lormevio.fund.trade.base.exception;

/**
 * 表示没有网络异常
 */
public class NoNetworkException extends RuntimeException {
}

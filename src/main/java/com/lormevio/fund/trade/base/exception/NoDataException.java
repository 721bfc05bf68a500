package com.lormevio.fund.trade.base.exception;

/**
 * 服务器返回的没有数据的异常
 */
public class NoDataException extends RuntimeException {
}

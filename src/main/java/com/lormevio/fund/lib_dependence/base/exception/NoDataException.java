package com.lormevio.fund.lib_dependence.base.exception;

/**
 * 无数据异常
 */
public class NoDataException extends RuntimeException{
}

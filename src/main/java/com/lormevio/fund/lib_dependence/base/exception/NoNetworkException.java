/*
 * Unchecked, so it can pass through callbacks without being declared.
 */
package com.lormevio.fund.lib_dependence.base.exception;

public class NoNetworkException extends RuntimeException{
    // 无网络时抛出此异常
}

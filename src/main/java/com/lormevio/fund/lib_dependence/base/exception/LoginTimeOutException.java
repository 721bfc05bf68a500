package com.lormevio.fund.lib_dependence.base.exception;

/**
 * 登录失效异常
 */

public class LoginTimeOutException extends Exception {
}

/*
 * Unchecked exception whose only payload is the message passed to the constructor.
 */
package com.lormevio.fund.lib_dependence.base.exception;

/**
 * 参数校验不通过：信息即提示给用户的文字
 */
public class CheckParamException extends RuntimeException {

    public CheckParamException(String message) {
        super(message);
    }
}

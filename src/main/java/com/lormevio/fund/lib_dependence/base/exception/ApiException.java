/*
 * Unchecked exception that carries a server error code beside the message. The message is stored
 * as the RuntimeException message, so getErrorMessage and getMessage return the same text.
 */
package com.lormevio.fund.lib_dependence.base.exception;

/**
 * 接口返回失败：服务端的错误码和错误信息
 */
public class ApiException extends RuntimeException {

    private final String errorCode;

    public ApiException(String errorCode, String errorMessage) {
        super(errorMessage);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return getMessage();
    }
}

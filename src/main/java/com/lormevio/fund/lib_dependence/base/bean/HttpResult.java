/*
 * Holds a reply's code, msg and typed data payload, with isSuccess as the only logic.
 */
package com.lormevio.fund.lib_dependence.base.bean;

/**
 * The server's reply envelope: code "0" is success, any other code an error told by msg.
 */
public class HttpResult<T> {

    private String code;
    private String msg;
    private T data;

    /**
     * Calling equals on the constant means a null code gives false instead of throwing; the match
     * is exact, so "00" or " 0" also count as failure.
     */
    public boolean isSuccess() {
        return "0".equals(code);
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

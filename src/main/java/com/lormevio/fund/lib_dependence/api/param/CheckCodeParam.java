/*
 * Carries the two strings of a code check, each stored and returned as given; both start null.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * An image verify code as typed, with the key it was issued under.
 */
public class CheckCodeParam {

    private String code;
    private String key;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}

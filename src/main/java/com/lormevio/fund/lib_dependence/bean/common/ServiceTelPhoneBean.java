/*
 * Carries one phone number string in tel, which is null until set.
 */
package com.lormevio.fund.lib_dependence.bean.common;

/**
 * The service phone number.
 */
public class ServiceTelPhoneBean {

    private String tel;

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}

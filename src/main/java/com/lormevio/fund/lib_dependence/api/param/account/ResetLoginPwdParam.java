/*
 * Eight strings for a password reset, stored as given with plain accessors; unset fields stay
 * null.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

/**
 * Resets the login password with an SMS code.
 */
public class ResetLoginPwdParam {

    private String clientId;
    /**
     * csource is passed through unchanged; this class gives it no default.
     */
    private String csource;
    private String ipAddr;
    /**
     * loginPassword is held as a plain string and returned exactly as stored.
     */
    private String loginPassword;
    private String mobilePhone;
    private String mobileType;
    /**
     * yzm holds the code itself and yzmType its kind; the two are set independently and never
     * checked against each other.
     */
    private String yzm;
    private String yzmType;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getCsource() {
        return csource;
    }

    public void setCsource(String csource) {
        this.csource = csource;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getYzm() {
        return yzm;
    }

    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public String getYzmType() {
        return yzmType;
    }

    public void setYzmType(String yzmType) {
        this.yzmType = yzmType;
    }
}

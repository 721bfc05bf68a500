/*
 * Holds nine Strings, each null until set and returned exactly as stored: certificateno, clientId,
 * csource, ipAddr, mobilePhone, mobileType, tradePassword, yzm and yzmType. Unlike
 * ModifyTradePwdParam it has no oldPassword field. Instead it carries certificateno, yzm and
 * yzmType next to the new tradePassword. No field is checked or derived from another, so the
 * caller must fill each value it needs.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class ResetTradePwdParam {


    /**
     * certificateno : string
     * clientId : string
     * csource : string
     * ipAddr : string
     * mobilePhone : string
     * mobileType : string
     * tradePassword : string
     * yzm : string
     * yzmType : string
     */

    private String certificateno;
    private String clientId;
    private String csource;
    private String ipAddr;
    private String mobilePhone;
    private String mobileType;
    private String tradePassword;
    private String yzm;
    private String yzmType;

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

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

    public String getTradePassword() {
        return tradePassword;
    }

    /**
     * tradePassword is stored as passed, with no comparison against any other field.
     */
    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }

    public String getYzm() {
        return yzm;
    }

    /**
     * yzm is stored as text, so a value with leading zeros keeps them.
     */
    public void setYzm(String yzm) {
        this.yzm = yzm;
    }

    public String getYzmType() {
        return yzmType;
    }

    /**
     * yzmType is separate from yzm, so setting one leaves the other unchanged.
     */
    public void setYzmType(String yzmType) {
        this.yzmType = yzmType;
    }
}

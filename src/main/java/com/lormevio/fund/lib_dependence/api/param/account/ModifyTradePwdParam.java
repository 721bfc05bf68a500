/*
 * Holds seven Strings: oldPassword and tradePassword, alongside clientId, csource, ipAddr,
 * mobilePhone and mobileType. Each starts null and is returned exactly as set. The two password
 * fields are independent, so setting one never changes the other, and nothing here compares them.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class ModifyTradePwdParam {
    /**
     * clientId : string
     * csource : string
     * ipAddr : string
     * mobilePhone : string
     * mobileType : string
     * oldPassword : string
     * tradePassword : string
     */

    private String clientId;
    private String csource;
    private String ipAddr;
    private String mobilePhone;
    private String mobileType;
    private String oldPassword;
    private String tradePassword;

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

    /**
     * ipAddr is free-form text with no format check.
     */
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

    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * oldPassword goes in its own field, so callers must set it and tradePassword separately.
     */
    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    /**
     * Overwrites only tradePassword; oldPassword keeps whatever it held.
     */
    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}

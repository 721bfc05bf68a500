/*
 * Holds clientId, csource, ipAddr, packageName and tradePassword as Strings, each null until set
 * and returned unchanged. Compared with ModifyTradePwdParam, it has packageName but no
 * oldPassword, mobilePhone or mobileType.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class TradePasswordSettingsParam {
    /**
     * clientId : string
     * csource : string
     * ipAddr : string
     * packageName : string
     * tradePassword : string
     */

    private String clientId;
    private String csource;
    private String ipAddr;
    private String packageName;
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

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * packageName is free text, and nothing here checks it.
     */
    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getTradePassword() {
        return tradePassword;
    }

    /**
     * Stores the value as passed, and the class keeps a single tradePassword field.
     */
    public void setTradePassword(String tradePassword) {
        this.tradePassword = tradePassword;
    }
}

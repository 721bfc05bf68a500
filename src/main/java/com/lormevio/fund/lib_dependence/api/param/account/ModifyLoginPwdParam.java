/*
 * Six strings for a password change, stored as given with plain accessors; unset fields stay null.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

/**
 * Changes the login password.
 */
public class ModifyLoginPwdParam {

    private String clientId;
    /**
     * ipAddr and mobileType are filled in by the caller; nothing here reads them from the device.
     */
    private String ipAddr;
    private String mobileType;
    /**
     * oldPassword and loginPassword are held as plain strings and returned as stored. This class
     * neither transforms nor compares them.
     */
    private String oldPassword;
    private String loginPassword;
    private String mobilePhone;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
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

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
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
}

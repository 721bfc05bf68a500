/*
 * Holds the fields of a registration result as a plain mutable bean with the same nine fields,
 * types and accessor names as LoginResult. Because it is a separate type, a value of one cannot be
 * passed where the other is expected, and changes to one do not carry over to the other.
 */
package com.lormevio.fund.lib_dependence.bean.account;

public class RegisterResultBean {
    private String accessToken;
    private String appid;
    private String cbelongValue;
    private String clientId;
    private String csource;
    /**
     * The three flags are primitive booleans: when unset they read false, and they cannot hold
     * null.
     */
    private boolean isOpenAccount;
    private boolean isReg;
    private boolean isSetPassword;
    /**
     * mobilePhone is a String with no format check, so the getter returns whatever the setter
     * received, including null.
     */
    private String mobilePhone;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAppid() {
        return appid;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public String getCbelongValue() {
        return cbelongValue;
    }

    public void setCbelongValue(String cbelongValue) {
        this.cbelongValue = cbelongValue;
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

    public boolean isIsOpenAccount() {
        return isOpenAccount;
    }

    public void setIsOpenAccount(boolean isOpenAccount) {
        this.isOpenAccount = isOpenAccount;
    }

    public boolean isIsReg() {
        return isReg;
    }

    public void setIsReg(boolean isReg) {
        this.isReg = isReg;
    }

    public boolean isIsSetPassword() {
        return isSetPassword;
    }

    public void setIsSetPassword(boolean isSetPassword) {
        this.isSetPassword = isSetPassword;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}

/*
 * Collects seven String values into one mutable object: csource, ip, loginPassword, mobileType,
 * mobiletePhone, packageName and verificationCode. Each is null until set. Setters copy the
 * argument straight into the field and getters return it, so the class keeps no derived state and
 * does no validation.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class RegisterParam {


    /**
     * csource : string
     * ip : string
     * loginPassword : string
     * mobileType : string
     * mobiletePhone : string
     * packageName : string
     * verificationCode : string
     */

    private String csource;
    private String ip;
    private String loginPassword;
    private String mobileType;
    private String mobiletePhone;
    private String packageName;
    private String verificationCode;

    public String getCsource() {
        return csource;
    }

    public void setCsource(String csource) {
        this.csource = csource;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getLoginPassword() {
        return loginPassword;
    }

    public void setLoginPassword(String loginPassword) {
        this.loginPassword = loginPassword;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getMobiletePhone() {
        return mobiletePhone;
    }

    /**
     * The field and its accessors share the spelling mobiletePhone, not the mobilePhone used in
     * the other parameter classes, so code that fills several of them must call this name here.
     */
    public void setMobiletePhone(String mobiletePhone) {
        this.mobiletePhone = mobiletePhone;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    /**
     * verificationCode is a String, so codes with leading zeros keep them.
     */
    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}

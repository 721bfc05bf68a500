/*
 * Registration request fields. They cover channel, user IP, login password, OS type, phone number,
 * package name and the SMS verification code. All are strings with plain accessors and stay null
 * until set.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 注册参数
 */
public class RegisterParam {

    /**
     * 渠道
     */
    private String csource;
    /**
     * 用户ip
     */
    private String ip;
    /**
     * 登录密码
     */
    private String loginPassword;
    /**
     * 手机操作系统类型   1:android 2:ios
     */
    private String mobileType;
    /**
     * 手机号码
     */
    private String mobiletePhone;
    /**
     * 包名
     */
    private String  packageName;
    /**
     * 手机验证码
     */
    private String  verificationCode;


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

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}

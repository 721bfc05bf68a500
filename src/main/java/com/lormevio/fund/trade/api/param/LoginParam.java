/*
 * Login request fields. They cover the sales channel, the entrust way code, the handset IP, the
 * phone number, the OS type and the package name, plus a password and certificateno. Every field
 * is a string with a plain getter and setter, so numeric codes such as entrust way and OS type are
 * sent as text.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 登录参数
 */
public class LoginParam {
    /**
     * 渠道
     */
    private String csource;
    /**
     * 委托方式：1-app，6-微信
     */
    private String entrustWay;
    /**
     * 手机客服端ip
     */
    private String ipAddr;
    /**
     * 手机号码
     */
    private String mobilePhone;
    /**
     * 手机操作系统类型  1:android 2:ios
     */
    private String mobileType;
    /**
     * 包名
     */
    private String packageName;

    private String password;

    /**
     * Spelled certificateno here, while SendSmsParam uses certificateNo; accessor names follow
     * each spelling.
     */
    private String certificateno;

    public String getCsource() {
        return csource;
    }

    public void setCsource(String csource) {
        this.csource = csource;
    }

    public String getEntrustWay() {
        return entrustWay;
    }

    public void setEntrustWay(String entrustWay) {
        this.entrustWay = entrustWay;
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

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }
}

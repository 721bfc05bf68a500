/*
 * Five strings sent when asking for a code, stored as given with plain accessors; none is checked
 * here.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

/**
 * Asks for an image verify code.
 */
public class GetImageCodeParam {

    private String mobilePhone;
    private String certificateNo;
    private String mobileType;
    /**
     * yzmType is passed through as given; this class defines no allowed values.
     */
    private String yzmType;
    /**
     * ip is a plain string filled in by the caller; this class does not read the device address.
     */
    private String ip;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getYzmType() {
        return yzmType;
    }

    public void setYzmType(String yzmType) {
        this.yzmType = yzmType;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}

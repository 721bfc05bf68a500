/*
 * Bundles eight String fields behind plain getters and setters: certificateNo, imgYzm,
 * channelType, csource, ip, mobileType, yzmType and mobilePhone. Each is null until set. No field
 * depends on another and nothing is checked, so the caller decides which ones to fill.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class SendSmsParam {


    /**
     * certificateNo : string
     * imgYzm : string
     * channelType : string
     * csource : string
     * ip : string
     * mobileType : string
     * yzmType : 1
     * mobilePhone : string
     */

    private String certificateNo;
    private String imgYzm;
    private String channelType;
    private String csource;
    private String ip;
    private String mobileType;
    private String yzmType;
    private String mobilePhone;

    public String getCertificateNo() {
        return certificateNo;
    }

    /**
     * certificateNo uses a capital N here, unlike certificateno in LoginParam, and the accessor
     * names follow that spelling.
     */
    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getImgYzm() {
        return imgYzm;
    }

    public void setImgYzm(String imgYzm) {
        this.imgYzm = imgYzm;
    }

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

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

    public String getMobileType() {
        return mobileType;
    }

    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    public String getYzmType() {
        return yzmType;
    }

    /**
     * yzmType is a String although the field list shows 1, so the value is passed as text such as
     * "1", not as a number.
     */
    public void setYzmType(String yzmType) {
        this.yzmType = yzmType;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }
}

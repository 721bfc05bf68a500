/*
 * Holds seven Strings, each null until set and returned exactly as stored: channelType, csource,
 * ip, mobileType, mobilePhone, yzmType and smsCode. Its fields overlap with those of SendSmsParam.
 * It adds smsCode and lacks certificateNo and imgYzm, so values shared by both classes go into
 * fields of the same names.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class CheckSmsCodeParam {

    /**
     * channelType : string
     * csource : string
     * ip : string
     * mobileType : string
     * mobilePhone : string
     * yzmType : string
     * smsCode : string
     */

    private String channelType;
    private String csource;
    private String ip;
    private String mobileType;
    private String mobilePhone;
    private String yzmType;
    private String smsCode;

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

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getYzmType() {
        return yzmType;
    }

    /**
     * CheckImgCodeParam's field list shows 1 for yzmType, while this one lists it only as string.
     * Both classes store it as text.
     */
    public void setYzmType(String yzmType) {
        this.yzmType = yzmType;
    }

    public String getSmsCode() {
        return smsCode;
    }

    /**
     * smsCode is text, so leading zeros survive.
     */
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}

/*
 * Holds ip, mobilePhone, mobileType, smsCode and yzmType as Strings with plain accessors. All are
 * null until set, and nothing is validated.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class CheckImgCodeParam {


    /**
     * ip : string
     * mobilePhone : string
     * mobileType : string
     * smsCode : string
     * yzmType : 1
     */

    private String ip;
    private String mobilePhone;
    private String mobileType;
    private String smsCode;
    private String yzmType;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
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

    public String getSmsCode() {
        return smsCode;
    }

    /**
     * smsCode is kept as text, so a code like "0123" keeps its leading zero.
     */
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getYzmType() {
        return yzmType;
    }

    /**
     * yzmType is a String although the field list shows 1, so it is set as text such as "1".
     */
    public void setYzmType(String yzmType) {
        this.yzmType = yzmType;
    }
}

/*
 * Request fields for sending an SMS verification code. The phone number, channel, user IP, OS type
 * and code type describe the request. An ID certificate number and an image captcha value can also
 * be passed along. All are plain strings that stay null until set.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 发送短信验证码参数
 */
public class SendSmsParam {

    /**
     * 身份证
     */
    private String certificateNo;
    /**
     * 图片验证码
     */
    private String imgYzm;

    /**
     * 发送验证码渠道
     */
    private String channelType;
    /**
     * 渠道
     */
    private String csource;
    /**
     * 用户ip
     */
    private String ip;
    /**
     * 手机操作系统类型  1:android 2:ios
     */
    private String mobileType;
    /**
     * 验证码类型
     */
    private String yzmType;

    /**
     * 手机号
     */
    private String mobilePhone;

    public String getCertificateNo() {
        return certificateNo;
    }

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

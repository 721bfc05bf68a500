package com.lormevio.fund.trade.api.param.account;

/**
 * 校验图形验证码
 */
public class CheckImgCodeParam {


    /**
     * 用户ip
     */
    private String ip;

    /**
     * 用户手机号
     */
    private String mobilePhone;

    /**
     * 手机类型: IOS  安卓： ANDROID
     */
    private String mobileType;

    /**
     * 短信验证码
     */
    private String smsCode;

    /**
     * 短信验证码验证码类型 0 开户 1 快速交易 2 重置交易密码
     */
    private String yzmType;

    /**
     * 获取ip
     * @return
     */
    public String getIp() {
        return ip;
    }
    /**
     * 设置ip
     * @param ip 用户ip
     */
    public void setIp(String ip) {
        // Stored exactly as given, with no trimming, format check or null check, so callers must
        // validate the address before setting it.
        this.ip = ip;
    }

    /**
     * 获取用户手机号码
     * @return
     */
    public String getMobilePhone() {
        return mobilePhone;
    }
    /**
     * 设置用户手机号码
     * @param mobilePhone
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * 获取用户手机类型
     * 手机类型: IOS  安卓： ANDROID
     * @return
     */
    public String getMobileType() {
        return mobileType;
    }
    /**
     * 设置用户手机类型
     * 手机类型: IOS  安卓： ANDROID
     * @param mobileType
     */
    public void setMobileType(String mobileType) {
        // Free text: nothing here maps the value to IOS or ANDROID, so case and spelling are
        // passed on unchanged.
        this.mobileType = mobileType;
    }

    /**
     * 获取短信验证码
     * @return
     */
    public String getSmsCode() {
        return smsCode;
    }
    /**
     * 设置短信验证码
     * @param smsCode
     */
    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    /**
     * 获取图形验证码类型
     * 验证码类型 0 开户 1 快速交易 2 重置交易密码
     * @return
     */
    public String getYzmType() {
        return yzmType;
    }
    /**
     * 设置图形验证码类型
     * 验证码类型 0 开户 1 快速交易 2 重置交易密码
     * @param yzmType
     */
    public void setYzmType(String yzmType) {
        // Kept as a String, so 0, 1 and 2 are compared as text; nothing here limits it to those
        // three values.
        this.yzmType = yzmType;
    }
}

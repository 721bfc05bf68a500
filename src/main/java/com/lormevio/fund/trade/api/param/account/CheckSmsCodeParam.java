package com.lormevio.fund.trade.api.param.account;

/**
 * 校验短信验证码
 */
public class CheckSmsCodeParam {


    /**
     * 有钱的渠道号或一账通渠到号： 有钱:FUNDS，其它为一账通
     */
    private String channelType;

    /**
     * 客户端类型: 0，支付宝，1微信
     */
    private String csource;

    /**
     * 用户ip
     */
    private String ip;

    /**
     * 手机类型: IOS  安卓： ANDROID
     */
    private String mobileType;
    /**
     * 用户手机号
     */
    private String mobilePhone;

    /**
     * 短信验证码类型 0 开户 1 快速交易 2 重置交易密码
     */
    private String yzmType;

    /**
     * 短信验证码
     */
    private String smsCode;

    /**
     * 获取渠道号
     * @return
     */
    public String getChannelType() {
        return channelType;
    }
    /**
     * 设置渠道号
     * @param channelType 有钱的渠道号或一账通渠到号： 有钱:FUNDS，其它为一账通
     */
    public void setChannelType(String channelType) {
        // Only the exact text FUNDS marks the 有钱 channel per the field comment; every other value,
        // null included by that rule, counts as 一账通.
        this.channelType = channelType;
    }

    /**
     * 获取客户端类型
     * @return
     */
    public String getCsource() {
        return csource;
    }
    /**
     * 设置客户端类型
     * @param csource 客户端类型: 0，支付宝，1微信
     */
    public void setCsource(String csource) {
        // A String, not a number, so "0" and "1" must match as text; nothing here rejects other
        // values.
        this.csource = csource;
    }

    /**
     * 获取客户端IP
     * @return
     */
    public String getIp() {
        return ip;
    }
    /**
     * 设置客户端IP
     * @param ip 客户端IP
     */
    public void setIp(String ip) {
        this.ip = ip;
    }

    /**
     * 获取手机类型
     * @return
     */
    public String getMobileType() {
        return mobileType;
    }
    /**
     * 设置手机类型
     * @param mobileType 手机类型: IOS  安卓： ANDROID
     */
    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    /**
     * 获取手机号
     * @return
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * 设置手机号
     * @param mobilePhone 用户手机号
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * 获取短信验证码类型
     * @return
     */
    public String getYzmType() {
        return yzmType;
    }

    /**
     * 设置短信验证码类型
     * @param yzmType  短信验证码类型 0 开户 1 快速交易 2 重置交易密码
     */
    public void setYzmType(String yzmType) {
        // Holds the same 0/1/2 codes as CheckImgCodeParam.yzmType, kept as a String with no range
        // check.
        this.yzmType = yzmType;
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
     * @param smsCode 短信验证码
     */
    public void setSmsCode(String smsCode) {
        // Stored exactly as set; comparing it with the issued code happens outside this class.
        this.smsCode = smsCode;
    }

}

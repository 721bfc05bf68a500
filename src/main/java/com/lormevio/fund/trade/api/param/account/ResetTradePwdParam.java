package com.lormevio.fund.trade.api.param.account;

/**
 * 重置交易密码参数
 */
public class ResetTradePwdParam {


    /**
     *证件号
     */
    private String certificateno;

    /**
     *客户号
     */
    private String clientId;

    /**
     *客户端类型: 0，支付宝，1微信
     */
    private String csource;

    /**
     *客户ip
     */
    private String ipAddr;

    /**
     *用户手机号
     */
    private String mobilePhone;

    /**
     *手机类型: IOS  安卓： ANDROID
     */
    private String mobileType;

    /**
     *交易密码
     */
    private String tradePassword;

    /**
     *图形中的验证码
     */
    private String yzm;

    /**
     *图形验证码类型
     */
    private String yzmType;

    /**
     * 获取证件号
     * @return
     */
    public String getCertificateno() {
        return certificateno;
    }

    /**
     * 设置证件号
     * @param certificateno 证件号
     */
    public void setCertificateno(String certificateno) {
        // Stored as given; nothing here checks the certificate number's length or type.
        this.certificateno = certificateno;
    }

    /**
     * 获取客户号
     * @return
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * 设置客户号
     * @param clientId 客户号
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * 获取客户端类型: 0，支付宝，1微信
     * @return
     */
    public String getCsource() {
        return csource;
    }

    /**
     * 设置客户端类型: 0，支付宝，1微信
     * @param csource 客户端类型: 0，支付宝，1微信
     */
    public void setCsource(String csource) {
        this.csource = csource;
    }
    /**
     * 获取客户ip
     * @return
     */
    public String getIpAddr() {
        return ipAddr;
    }

    /**
     * Stored exactly as given, unchecked, like setIp in the other params.
     */
    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }


    /**
     * 获取用户手机号
     * @return
     */
    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * 设置用户手机号
     * @param mobilePhone 用户手机号
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * 获取手机类型: IOS  安卓： ANDROID
     * @return
     */
    public String getMobileType() {
        return mobileType;
    }

    /**
     * 设置手机类型: IOS  安卓： ANDROID
     * @param mobileType 手机类型: IOS  安卓： ANDROID
     */
    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    /**
     * 获取新交易密码
     * @return
     */
    public String getTradePassword() {
        return tradePassword;
    }

    /**
     * 设置新交易密码
     * @param tradePassword 新交易密码
     */
    public void setTradePassword(String tradePassword) {
        // This is the new password to set, held as the plain String given; no old password is
        // taken here.
        this.tradePassword = tradePassword;
    }

    /**
     * 获取图形验证码中的验证码
     * @return
     */
    public String getYzm() {
        return yzm;
    }

    /**
     * 设置图形验证码中的验证码
     * @param yzm 图形验证码中的验证码
     */
    public void setYzm(String yzm) {
        // This is the text the user read from the image; it is stored unchecked, and matching
        // happens elsewhere.
        this.yzm = yzm;
    }

    /**
     * 获取图形验证码类型
     * @return
     */
    public String getYzmType() {
        return yzmType;
    }

    /**
     * 设置图形验证码类型
     * @param yzmType  图形验证码类型
     */
    public void setYzmType(String yzmType) {
        // Free String with no value list documented here, unlike the 0/1/2 codes on the other
        // params.
        this.yzmType = yzmType;
    }



}

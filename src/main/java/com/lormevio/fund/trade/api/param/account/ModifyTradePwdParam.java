package com.lormevio.fund.trade.api.param.account;

/**
 * 修改交易密码请求参数
 */
public class ModifyTradePwdParam {

    /**
     *客户号
     */
    private String clientId;

    /**
     *客户端类型: 0，支付宝，1微信
     */
    private String csource;

    /**
     *用户ip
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
     *旧密码
     */
    private String oldPassword;

    /**
     *交易密码
     */
    private String tradePassword;

    /**
     * 获取客户号
     * @return
     */
    public String getClientId() {
        return clientId;
    }

    /**
     * 设置客户号
     * @param clientId  客户号
     */
    public void setClientId(String clientId) {
        this.clientId = clientId;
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
        this.csource = csource;
    }

    /**
     * 获取客户IP
     * @return
     */
    public String getIpAddr() {
        return ipAddr;
    }

    /**
     * 设置客户IP
     * @param ipAddr 客户IP
     */
    public void setIpAddr(String ipAddr) {
        // The bean property here is ipAddr, not the ip used by CheckImgCodeParam and
        // CheckSmsCodeParam, so any name-based mapping needs the ipAddr key.
        this.ipAddr = ipAddr;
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
     * @param mobilePhone 用户手机号码
     */
    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    /**
     * 获取用户手机类型
     * @return
     */
    public String getMobileType() {
        return mobileType;
    }

    /**
     * 设置用户手机类型
     * @param mobileType 用户手机类型: IOS  安卓： ANDROID
     */
    public void setMobileType(String mobileType) {
        this.mobileType = mobileType;
    }

    /**
     * 获取原交易密码
     * @return
     */
    public String getOldPassword() {
        return oldPassword;
    }

    /**
     * 设置原交易密码
     * @param oldPassword 原交易密码
     */
    public void setOldPassword(String oldPassword) {
        // The current password is held separately from tradePassword; nothing here requires either
        // to be non-null.
        this.oldPassword = oldPassword;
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
        // This is the new password. Nothing here checks that it differs from oldPassword, so that
        // rule must be enforced wherever the change is applied.
        this.tradePassword = tradePassword;
    }
}

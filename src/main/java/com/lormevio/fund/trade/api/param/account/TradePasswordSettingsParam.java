package com.lormevio.fund.trade.api.param.account;

/**
 * 交易密码设置参数
 */
public class TradePasswordSettingsParam {

    /**
     *客户号
     */
    private String clientId;

    /**
     *客户端类型: 0，支付宝，1微信
     */
    private String csource;

    /**
     *用户IP
     */
    private String ipAddr;

    /**
     *包名，目前支付走一账通，由 一账通分配
     */
    private String packageName;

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
     * @param clientId 客户号
     */
    public void setClientId(String clientId) {
        // Stored unchecked; null is accepted.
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
     * 获取用户IP
     * @return
     */
    public String getIpAddr() {
        return ipAddr;
    }

    /**
     * 设置用户IP
     * @param ipAddr 用户IP
     */
    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
    }

    /**
     * 获取包名
     * @return
     */
    public String getPackageName() {
        return packageName;
    }

    /**
     * 设置包名
     * @param packageName 包名，目前支付走一账通，由 一账通分配
     */
    public void setPackageName(String packageName) {
        // This value is assigned by 一账通 per the field comment, so it must be passed through
        // unchanged rather than built here.
        this.packageName = packageName;
    }

    /**
     * 获取交易密码
     * @return
     */
    public String getTradePassword() {
        return tradePassword;
    }

    /**
     * 设置交易密码
     * @param tradePassword 交易密码
     */
    public void setTradePassword(String tradePassword) {
        // Held as the plain String given; no masking, hashing or length check happens here.
        this.tradePassword = tradePassword;
    }
}

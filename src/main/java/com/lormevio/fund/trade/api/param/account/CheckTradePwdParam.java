package com.lormevio.fund.trade.api.param.account;

/**
 * 校验交易密码
 */
public class CheckTradePwdParam {

    /**
     * 用户客户号
     */
    private String clientid;
    /**
     * 交易密码
     */
    private String tradepassword;

    /**
     * 获取用户客户号
     * @return
     */
    public String getClientid() {
        return clientid;
    }

    /**
     * 设置用户客户号
     * @param clientid 用户客户号
     */
    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    /**
     * 获取交易密码
     * @return
     */
    public String getTradepassword() {
        return tradepassword;
    }

    /**
     * 设置交易密码
     * @param tradepassword 交易密码
     */
    public void setTradepassword(String tradepassword) {
        // The password is held as the plain String it was given; nothing here masks or transforms
        // it, and null is accepted.
        this.tradepassword = tradepassword;
    }
}

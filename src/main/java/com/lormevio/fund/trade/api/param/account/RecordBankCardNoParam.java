package com.lormevio.fund.trade.api.param.account;

/**
 * 保存银行卡号到银联
 */
public class RecordBankCardNoParam {

    /**
     * 银行编码
     */
    private String bankcode;

    /**
     * 客户号
     */
    private String clientid;

    /**
     * 客户端类型: 0，支付宝，1微信
     */
    private String csource;

    /**
     * 手机号
     */
    private String mobilephone;

    /**
     * 获取银行编码
     * @return
     */
    public String getBankcode() {
        // Only a bank code is held here, not a card number, with no check on its format.
        return bankcode;
    }

    /**
     * 设置银行编码
     * @param bankcode 银行卡编码
     */
    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    /**
     * 获取客户号
     * @return
     */
    public String getClientid() {
        return clientid;
    }

    /**
     * 设置客户号
     * @param clientid
     */
    public void setClientid(String clientid) {
        this.clientid = clientid;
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
     * @param csource
     */
    public void setCsource(String csource) {
        // Expected to be "0" or "1" as text, but any String is stored unchanged.
        this.csource = csource;
    }

    /**
     * 获取手机号
     * @return
     */
    public String getMobilephone() {
        return mobilephone;
    }

    /**
     * 设置手机号
     * @param mobilephone
     */
    public void setMobilephone(String mobilephone) {
        // The lower-case mobilephone gives the bean property mobilephone, not mobilePhone as in
        // the other account params.
        this.mobilephone = mobilephone;
    }
}

/*
 * Holds a client number, a product code and a business code as a plain mutable holder. Each getter
 * returns the stored field as is, and nothing is checked or defaulted, so an unset field stays
 * null.
 */
package com.lormevio.fund.trade.api.param.account;

import com.lormevio.fund.trade.app.protocol.BusinessCode;

public class CheckRiskParam {
    /**
     * 用户客户号
     */
    private String clientId;
    /**
     * 基金交易账号
     */
    private String prodCode;
    /**
     * 业务类型
     * 0  基金账号认证
     * 02 开通基金账号
     * 03 风险评估-交易
     * 04 风险评估-开户
     */
    @BusinessCode.Field
    private String businCode;


    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getBusinCode() {
        return businCode;
    }

    /**
     * The parameter carries the same BusinessCode.Field annotation as the field, so the value
     * passed in is marked the same way as the one stored.
     */
    public void setBusinCode(@BusinessCode.Field String businCode) {
        this.businCode = businCode;
    }
}

/*
 * Collects what a purchase-information request needs: the client, product, payment method, bank
 * card and an automatic-investment marker.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class FundPurchaseInfoParam {
    private String clientId;
    private String payType;   // 支付方式
    private String prodCode;
    private String bankCardNo;
    /**
     * A String and not a boolean, so its value is whatever text the caller sets. The getter
     * getIsAutoInvest makes the bean property isAutoInvest.
     */
    private String isAutoInvest;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getIsAutoInvest() {
        return isAutoInvest;
    }

    public void setIsAutoInvest(String isAutoInvest) {
        this.isAutoInvest = isAutoInvest;
    }
}

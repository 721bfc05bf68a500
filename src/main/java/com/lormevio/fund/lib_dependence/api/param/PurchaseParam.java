/*
 * Seven fields of one purchase, each stored as given with plain accessors. Nothing links the
 * amount, the account and the product, and nothing checks them against each other.
 */
package com.lormevio.fund.lib_dependence.api.param;

import java.math.BigDecimal;

/**
 * A fund purchase order.
 */
public class PurchaseParam {

    /**
     * BigDecimal keeps the amount exact in decimal, so a value such as 0.1 is stored without
     * binary rounding.
     */
    private BigDecimal appAmount;
    private String bankAccount;
    private String clientId;
    private String payType;
    private String prodCode;
    /**
     * isAgreeSignEcontract and canSignPay are strings, not booleans, so the flag values are
     * whatever the caller puts in.
     */
    private String isAgreeSignEcontract;
    private String canSignPay;

    public BigDecimal getAppAmount() {
        return appAmount;
    }

    public void setAppAmount(BigDecimal appAmount) {
        this.appAmount = appAmount;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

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

    public String getIsAgreeSignEcontract() {
        return isAgreeSignEcontract;
    }

    public void setIsAgreeSignEcontract(String isAgreeSignEcontract) {
        this.isAgreeSignEcontract = isAgreeSignEcontract;
    }

    public String getCanSignPay() {
        return canSignPay;
    }

    public void setCanSignPay(String canSignPay) {
        this.canSignPay = canSignPay;
    }
}

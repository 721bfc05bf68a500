/*
 * Holds the clientId and bankCardNo used to look up recharge arguments. These are the same two
 * keys as RechargeParam, without the amount or canSignPay.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

/**
 * Asks for the recharge arguments of a card.
 */
public class QueryRechargeArgsParam {

    private String clientId;
    private String bankCardNo;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }
}

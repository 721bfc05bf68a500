/*
 * Holds the clientId, bankCardNo and inProdCode of a wallet-to-fund conversion request. Unlike the
 * recharge and withdrawal params it has no amount field, and each string stays null until set.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

/**
 * Converts wallet money into a fund.
 */
public class FundInnerTransferParam {

    private String clientId;
    private String bankCardNo;
    private String inProdCode;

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

    public String getInProdCode() {
        return inProdCode;
    }

    public void setInProdCode(String inProdCode) {
        this.inProdCode = inProdCode;
    }
}

/*
 * Three strings naming the client, the bank account and the product to check. All are stored as
 * given, and unset ones stay null.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Checks whether a client has signed a fund's electronic contract.
 */
public class ContractCheckParam {

    private String clientId;
    /**
     * bankAccount is part of the check, so the same client and product can be checked once per
     * account.
     */
    private String bankAccount;
    private String prodCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public void setBankAccount(String bankAccount) {
        this.bankAccount = bankAccount;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}

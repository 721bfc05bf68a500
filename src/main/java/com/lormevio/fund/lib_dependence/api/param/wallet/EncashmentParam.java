/*
 * Holds a withdrawal request: an amount, the target bankCardNo and clientId. Nothing here checks
 * that amount is positive or limits its scale, so 0, negatives and values like 10.005 pass through
 * as set.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

import java.math.BigDecimal;

/**
 * Takes money out of the wallet to a bank card.
 */
public class EncashmentParam {

    private BigDecimal amount;
    private String bankCardNo;
    private String clientId;

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}

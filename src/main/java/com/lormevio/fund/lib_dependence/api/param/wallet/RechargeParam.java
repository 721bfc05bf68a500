/*
 * Holds a recharge request: amount, bankCardNo, clientId and canSignPay. Values are stored as
 * given, with no range or scale check on amount.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

import java.math.BigDecimal;

/**
 * Puts money into the wallet from a bank card.
 */
public class RechargeParam {

    private BigDecimal amount;
    private String bankCardNo;
    private String clientId;
    /**
     * A String, not a boolean, so whatever text the caller sets is sent as is; it is null when
     * left unset.
     */
    private String canSignPay;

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

    public String getCanSignPay() {
        return canSignPay;
    }

    public void setCanSignPay(String canSignPay) {
        this.canSignPay = canSignPay;
    }
}

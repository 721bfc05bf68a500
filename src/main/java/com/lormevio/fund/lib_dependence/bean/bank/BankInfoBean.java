/*
 * Holds what is known about a card's bank: bankcode, bankname, customerphone, supportBanks, two
 * BigDecimal limits and an avaliable flag. The limits are null when not set, and avaliable
 * defaults to false, so an unset bean reads as not available.
 */
package com.lormevio.fund.lib_dependence.bean.bank;

import java.math.BigDecimal;

/**
 * The bank of a card number, its limits and whether it is supported.
 */
public class BankInfoBean {

    private String bankcode;
    private String bankname;
    private String customerphone;
    /**
     * supportBanks is a single String, not a list, so any splitting is up to the caller.
     */
    private String supportBanks;
    /**
     * maxAmount and perDayAndPersonUp are independent; nothing here checks one against the other
     * or against an amount.
     */
    private BigDecimal maxAmount;
    private BigDecimal perDayAndPersonUp;
    private boolean avaliable;

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public String getSupportBanks() {
        return supportBanks;
    }

    public void setSupportBanks(String supportBanks) {
        this.supportBanks = supportBanks;
    }

    public BigDecimal getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(BigDecimal maxAmount) {
        this.maxAmount = maxAmount;
    }

    public BigDecimal getPerDayAndPersonUp() {
        return perDayAndPersonUp;
    }

    public void setPerDayAndPersonUp(BigDecimal perDayAndPersonUp) {
        this.perDayAndPersonUp = perDayAndPersonUp;
    }

    public boolean isAvaliable() {
        return avaliable;
    }

    public void setAvaliable(boolean avaliable) {
        this.avaliable = avaliable;
    }
}

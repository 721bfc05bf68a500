/*
 * Holds one selectable bank: bankcode, bankname, logo, customerphone and two BigDecimal limits. It
 * repeats most of BankInfoBean's fields under the same names but shares no type with it. A change
 * to one class does not reach the other, and values must be copied across by hand.
 */
package com.lormevio.fund.lib_dependence.bean.bank;

import java.math.BigDecimal;

/**
 * A supported bank with its logo and limits.
 */
public class ChooseBankBean {

    private String bankcode;
    private String bankname;
    private String logo;
    private String customerphone;
    /**
     * Both limits are null when unset; no default or ordering between them is applied here.
     */
    private BigDecimal maxAmount;
    private BigDecimal perDayAndPersonUp;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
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
}

/*
 * Holds the limits and dates that shape a redemption: normal and quick amount limits, a minimum
 * quick amount, arrival and confirmation dates, and a workday flag. Dates stay as strings and
 * amounts as BigDecimal, and no parsing or range checks happen here.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

/**
 * Only silences the IDE's spell-check inspection for this class; it has no effect on compiling or
 * running.
 */
@SuppressWarnings("SpellCheckingInspection")
public class EnchashmentArgsBean {

    private BigDecimal commEncashAmount;// 普通赎回限额
    private String commEncashToAccoDate;// 赎回份额到账日
    private String purchaseConfirmDate;// 购买成功确认日
    private BigDecimal quickEncashAmount;// 快速赎回限额
    private String quickEncashToAccoDate;// 快速赎回到账日

    /**
     * A primitive boolean, so a bean whose value was never set reads as false rather than null.
     */
    private boolean workDay;// 北京时间是否为工作日
    /**
     * Like the other BigDecimal fields it is null until set, so callers comparing amounts must
     * handle null.
     */
    private BigDecimal minQuickEncashAmount;

    public BigDecimal getCommEncashAmount() {
        return commEncashAmount;
    }

    public void setCommEncashAmount(BigDecimal commEncashAmount) {
        this.commEncashAmount = commEncashAmount;
    }

    public String getCommEncashToAccoDate() {
        return commEncashToAccoDate;
    }

    public void setCommEncashToAccoDate(String commEncashToAccoDate) {
        this.commEncashToAccoDate = commEncashToAccoDate;
    }

    public String getPurchaseConfirmDate() {
        return purchaseConfirmDate;
    }

    public void setPurchaseConfirmDate(String purchaseConfirmDate) {
        this.purchaseConfirmDate = purchaseConfirmDate;
    }

    public BigDecimal getQuickEncashAmount() {
        return quickEncashAmount;
    }

    public void setQuickEncashAmount(BigDecimal quickEncashAmount) {
        this.quickEncashAmount = quickEncashAmount;
    }

    public String getQuickEncashToAccoDate() {
        return quickEncashToAccoDate;
    }

    public void setQuickEncashToAccoDate(String quickEncashToAccoDate) {
        this.quickEncashToAccoDate = quickEncashToAccoDate;
    }

    public boolean isWorkDay() {
        return workDay;
    }

    public void setWorkDay(boolean workDay) {
        this.workDay = workDay;
    }

    public BigDecimal getMinQuickEncashAmount() {
        return minQuickEncashAmount;
    }

    public void setMinQuickEncashAmount(BigDecimal minQuickEncashAmount) {
        this.minQuickEncashAmount = minQuickEncashAmount;
    }
}

/*
 * Holds the settings for a recharge: an income date and a time as strings, plus a minimum amount,
 * a total limit and a three-month yield as BigDecimal. It only stores values, and nothing checks
 * that minAmount stays below totalLimitAmount.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

public class RechargeArgsBean {

    /**
     * Both the date and the time stay as the raw strings given; this class does no date parsing or
     * formatting.
     */
    private String incomeDate;
    private String time;
    private BigDecimal minAmount;
    private BigDecimal totalLimitAmount;
    private BigDecimal threeMonthYield;

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public BigDecimal getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(BigDecimal minAmount) {
        this.minAmount = minAmount;
    }

    public BigDecimal getTotalLimitAmount() {
        return totalLimitAmount;
    }

    public void setTotalLimitAmount(BigDecimal totalLimitAmount) {
        this.totalLimitAmount = totalLimitAmount;
    }

    public BigDecimal getThreeMonthYield() {
        return threeMonthYield;
    }

    public void setThreeMonthYield(BigDecimal threeMonthYield) {
        this.threeMonthYield = threeMonthYield;
    }
}

/*
 * Holds one day of income history: a long date and two BigDecimal figures, dailyProfit and
 * latestWeeklyYield.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

/**
 * One day of a money fund's income history.
 */
public class FundHistoryIncomeItemBean {

    /**
     * Primitive, so a missing date reads as 0, while the two BigDecimal fields read as null.
     */
    private long date;
    private BigDecimal dailyProfit;
    private BigDecimal latestWeeklyYield;

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public BigDecimal getDailyProfit() {
        return dailyProfit;
    }

    public void setDailyProfit(BigDecimal dailyProfit) {
        this.dailyProfit = dailyProfit;
    }

    public BigDecimal getLatestWeeklyYield() {
        return latestWeeklyYield;
    }

    public void setLatestWeeklyYield(BigDecimal latestWeeklyYield) {
        this.latestWeeklyYield = latestWeeklyYield;
    }
}

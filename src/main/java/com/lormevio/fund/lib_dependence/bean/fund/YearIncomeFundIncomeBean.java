/*
 * Holds a money fund's dailyprofit and latestweeklyyield as BigDecimal, and the tradingday they
 * belong to as a long.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * Latest income of a money fund.
 */
public class YearIncomeFundIncomeBean {

    private BigDecimal dailyprofit;
    private BigDecimal latestweeklyyield;
    /**
     * tradingday starts at 0 and the two BigDecimal fields start null when they are not set, so a
     * reader should check both.
     */
    private long tradingday;

    public BigDecimal getDailyprofit() {
        return dailyprofit;
    }

    public void setDailyprofit(BigDecimal dailyprofit) {
        this.dailyprofit = dailyprofit;
    }

    public BigDecimal getLatestweeklyyield() {
        return latestweeklyyield;
    }

    public void setLatestweeklyyield(BigDecimal latestweeklyyield) {
        this.latestweeklyyield = latestweeklyyield;
    }

    public long getTradingday() {
        return tradingday;
    }

    public void setTradingday(long tradingday) {
        this.tradingday = tradingday;
    }
}

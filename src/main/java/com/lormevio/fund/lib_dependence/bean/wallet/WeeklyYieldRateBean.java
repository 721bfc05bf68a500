/*
 * Plain holder for a yield value and its trading day. It does not pick the highest yield itself;
 * it only stores what its setters receive.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

/**
 * The highest seven-day yield of the wallet's funds and its day.
 */
public class WeeklyYieldRateBean {

    private BigDecimal latestweeklyyield;
    private long tradingday;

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

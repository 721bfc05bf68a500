/*
 * Plain holder for one product's code, name, latest seven-day yield and trading day, with no logic
 * beyond its accessors.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

/**
 * Latest seven-day yield of a money fund.
 */
public class LatestWeeklyYieldInfoBean {

    private String prodcode;
    private String prodname;
    /**
     * BigDecimal keeps the exact decimal value; it is null until set.
     */
    private BigDecimal latestweeklyyield;
    /**
     * A long whose unit this class does not fix; it is 0 when never set.
     */
    private long tradingday;

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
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

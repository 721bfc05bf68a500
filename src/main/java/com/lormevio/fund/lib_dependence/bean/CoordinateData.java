/*
 * Holds one element of the coordinate lists in FundDetailChartBean: two longs, a String flag and
 * four BigDecimal values, each with a plain getter and setter and no validation or derived values.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

public class CoordinateData {

    private BigDecimal dailygrowthRate;
    /**
     * The primitive longs default to 0 when never set, while the BigDecimal and String fields stay
     * null, so callers can null-check those but cannot tell an unset long from a real 0.
     */
    private long tradingday;
    private long xValue;
    private String businessFlag;
    private BigDecimal rate;
    private BigDecimal dividendratiobeforetax;
    private BigDecimal splitratio;

    /**
     * The getter is spelled getxValue, so java.beans-style introspection derives the property name
     * xValue; renaming it getXValue would derive XValue instead.
     */
    public long getxValue() {
        return xValue;
    }

    public void setxValue(long xValue) {
        this.xValue = xValue;
    }

    public String getBusinessFlag() {
        return businessFlag;
    }

    public void setBusinessFlag(String businessFlag) {
        this.businessFlag = businessFlag;
    }

    public long getTradingday() {
        return tradingday;
    }

    public void setTradingday(long tradingday) {
        this.tradingday = tradingday;
    }

    public BigDecimal getRate() {
        return rate;
    }

    public void setRate(BigDecimal rate) {
        this.rate = rate;
    }

    public BigDecimal getDividendratiobeforetax() {
        return dividendratiobeforetax;
    }

    public void setDividendratiobeforetax(BigDecimal dividendratiobeforetax) {
        this.dividendratiobeforetax = dividendratiobeforetax;
    }

    public BigDecimal getSplitratio() {
        return splitratio;
    }

    public void setSplitratio(BigDecimal splitratio) {
        this.splitratio = splitratio;
    }

    public BigDecimal getDailygrowthRate() {
        return dailygrowthRate;
    }

    public void setDailygrowthRate(BigDecimal dailygrowthRate) {
        this.dailygrowthRate = dailygrowthRate;
    }
}

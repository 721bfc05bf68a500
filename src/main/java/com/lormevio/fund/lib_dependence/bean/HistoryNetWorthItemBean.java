/*
 * Holds a date String, three BigDecimal values and a String twin of nvDailyGrowthRate, each behind
 * a plain getter and setter.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

public class HistoryNetWorthItemBean {
    private String date;
    private BigDecimal unitnv;
    private BigDecimal accumulatedunitnv;
    /**
     * nvDailyGrowthRate and nvDailyGrowthRateStr are stored separately; setting one never updates
     * the other, so a caller that changes the number must also set the String to keep them
     * matching.
     */
    private BigDecimal nvDailyGrowthRate;
    private String nvDailyGrowthRateStr;

    public BigDecimal getAccumulatedunitnv() {
        return accumulatedunitnv;
    }

    public void setAccumulatedunitnv(BigDecimal accumulatedunitnv) {
        this.accumulatedunitnv = accumulatedunitnv;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public BigDecimal getNvDailyGrowthRate() {
        return nvDailyGrowthRate;
    }

    public void setNvDailyGrowthRate(BigDecimal nvDailyGrowthRate) {
        this.nvDailyGrowthRate = nvDailyGrowthRate;
    }

    public String getNvDailyGrowthRateStr() {
        return nvDailyGrowthRateStr;
    }

    public void setNvDailyGrowthRateStr(String nvDailyGrowthRateStr) {
        this.nvDailyGrowthRateStr = nvDailyGrowthRateStr;
    }

    public BigDecimal getUnitnv() {
        return unitnv;
    }

    public void setUnitnv(BigDecimal unitnv) {
        this.unitnv = unitnv;
    }
}

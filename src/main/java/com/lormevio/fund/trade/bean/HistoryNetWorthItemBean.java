/*
 * Holds one day of historical net worth: the date string, the unit and accumulated values, and the
 * daily growth rate as both a BigDecimal and a separately set string. It has plain accessors only.
 */
package com.lormevio.fund.trade.bean;

import java.math.BigDecimal;

/**
 * @description 历史净值
 */
public class HistoryNetWorthItemBean {
    private BigDecimal accumulatedunitnv;//累计净值
    private String date;//日期
    private BigDecimal nvDailyGrowthRate;//日涨幅 该字段的值为 0.66%
    /**
     * Not derived from nvDailyGrowthRate; it stays null until setNvDailyGrowthRateStr is called,
     * and setting one field never updates the other.
     */
    private String nvDailyGrowthRateStr;//日涨幅--> 转换后
    private BigDecimal unitnv;//单位净值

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

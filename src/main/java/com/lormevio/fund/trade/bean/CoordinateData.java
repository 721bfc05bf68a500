/*
 * Holds one point of a fund chart series: a long x position, a long trading day, a business flag
 * string and four BigDecimal measures. All are exposed through plain accessors, with no validation
 * and no derived values.
 */
package com.lormevio.fund.trade.bean;

import java.math.BigDecimal;

public class CoordinateData {

    private long xValue;

    /**
     * 曲线标识 "0x08x61x01"－－净值走势（8）累计净值走势（16）周收益率曲线（32）七日年化收益率曲线（64）每万份净值走势（128）分红画叉（256）
     */
    private String businessFlag;

    /**
     * 交易交易日期
     */
    private long tradingday;

    /**
     * 单位净值走势
     */
    private BigDecimal rate;

    /**
     * 现价除权除息后的收盘价折算
     */
    private BigDecimal dividendratiobeforetax;

    /**
     * 当日拆分折算率
     */
    private BigDecimal splitratio;

    /**
     * 累计净值走势
     */
    private BigDecimal dailygrowthRate;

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

    /**
     * tradingday is a long here, while HeadLoadedStockInfo.Item keeps its tradingday as a String,
     * so the two cannot be compared without conversion.
     */
    public long getTradingday() {
        return tradingday;
    }

    public void setTradingday(long tradingday) {
        this.tradingday = tradingday;
    }

    /**
     * Returns null until set, since BigDecimal fields start as null; compare values with
     * compareTo, because equals also checks scale, and 1.0 differs from 1.00.
     */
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

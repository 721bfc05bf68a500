/*
 * Holds one flat row of fund figures: String identifiers and labels, BigDecimal values, one int
 * and a trading-day string. Each is exposed through a getter and setter that store and return the
 * value unchanged. No method derives, validates or formats anything, so an unset object field
 * reads as null and starrankr3y reads as 0.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class FundRankBean {

    private String chiname;
    private String chinameabbr;
    /**
     * Any of the BigDecimal fields may be null. When sorting rows by one of them, check for null
     * first and use compareTo, which ignores scale, not equals, which does not.
     */
    private BigDecimal dailyprofit;
    private String fundtitle;
    private String fundtype;
    /**
     * Both fundtype and fundtypecode are free Strings. The class does not tie one to the other, so
     * they can disagree.
     */
    private String fundtypecode;
    private String innercode;
    private BigDecimal latestweeklyyield;
    private BigDecimal nvdailygrowthrate;
    private BigDecimal rrinsinglemonth;
    private BigDecimal rrinsingleweek;
    private BigDecimal rrinsingleyear;
    private BigDecimal rrinsixmonth;
    private BigDecimal rrinthreemonth;
    private BigDecimal rrinthreeyear;
    private BigDecimal rrintwoyear;
    private BigDecimal rrsincestart;
    private BigDecimal rrsincethisyear;
    private String secucode;
    /**
     * Stored independently of selloriginmoney. Setting one never changes the other.
     */
    private String sellorigin;
    /**
     * This getter reads selloriginmoney, which is declared further down. Java resolves field
     * references inside methods regardless of declaration order, so the position of that field has
     * no effect on behaviour.
     */
    public BigDecimal getSelloriginmoney() {
        return selloriginmoney;
    }

    public void setSelloriginmoney(BigDecimal selloriginmoney) {
        this.selloriginmoney = selloriginmoney;
    }

    public String getSellorigin() {
        return sellorigin;
    }

    public void setSellorigin(String sellorigin) {
        this.sellorigin = sellorigin;
    }

    /**
     * Declared among the methods rather than with the other fields. Moving it up to the field
     * block changes nothing at runtime.
     */
    private BigDecimal selloriginmoney;

    /**
     * Kept as an int, so a rank that was never set reads 0, the same as a stored 0.
     */
    private int starrankr3y;
    /**
     * Kept as text with no parsing, so sorting or comparing by trading day is left to the caller.
     */
    private String tradingday;
    private BigDecimal unitnv;

    public String getChiname() {
        return chiname;
    }

    public void setChiname(String chiname) {
        this.chiname = chiname;
    }

    public String getChinameabbr() {
        return chinameabbr;
    }

    public void setChinameabbr(String chinameabbr) {
        this.chinameabbr = chinameabbr;
    }

    public BigDecimal getDailyprofit() {
        return dailyprofit;
    }

    public void setDailyprofit(BigDecimal dailyprofit) {
        this.dailyprofit = dailyprofit;
    }

    public String getFundtitle() {
        return fundtitle;
    }

    public void setFundtitle(String fundtitle) {
        this.fundtitle = fundtitle;
    }

    public String getFundtype() {
        return fundtype;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public String getFundtypecode() {
        return fundtypecode;
    }

    public void setFundtypecode(String fundtypecode) {
        this.fundtypecode = fundtypecode;
    }

    public String getInnercode() {
        return innercode;
    }

    public void setInnercode(String innercode) {
        this.innercode = innercode;
    }

    public BigDecimal getLatestweeklyyield() {
        return latestweeklyyield;
    }

    public void setLatestweeklyyield(BigDecimal latestweeklyyield) {
        this.latestweeklyyield = latestweeklyyield;
    }

    public BigDecimal getNvdailygrowthrate() {
        return nvdailygrowthrate;
    }

    public void setNvdailygrowthrate(BigDecimal nvdailygrowthrate) {
        this.nvdailygrowthrate = nvdailygrowthrate;
    }

    public BigDecimal getRrinsinglemonth() {
        return rrinsinglemonth;
    }

    public void setRrinsinglemonth(BigDecimal rrinsinglemonth) {
        this.rrinsinglemonth = rrinsinglemonth;
    }

    public BigDecimal getRrinsingleweek() {
        return rrinsingleweek;
    }

    public void setRrinsingleweek(BigDecimal rrinsingleweek) {
        this.rrinsingleweek = rrinsingleweek;
    }

    public BigDecimal getRrinsingleyear() {
        return rrinsingleyear;
    }

    public void setRrinsingleyear(BigDecimal rrinsingleyear) {
        this.rrinsingleyear = rrinsingleyear;
    }

    public BigDecimal getRrinsixmonth() {
        return rrinsixmonth;
    }

    public void setRrinsixmonth(BigDecimal rrinsixmonth) {
        this.rrinsixmonth = rrinsixmonth;
    }

    public BigDecimal getRrinthreemonth() {
        return rrinthreemonth;
    }

    public void setRrinthreemonth(BigDecimal rrinthreemonth) {
        this.rrinthreemonth = rrinthreemonth;
    }

    public BigDecimal getRrinthreeyear() {
        return rrinthreeyear;
    }

    public void setRrinthreeyear(BigDecimal rrinthreeyear) {
        this.rrinthreeyear = rrinthreeyear;
    }

    public BigDecimal getRrintwoyear() {
        return rrintwoyear;
    }

    public void setRrintwoyear(BigDecimal rrintwoyear) {
        this.rrintwoyear = rrintwoyear;
    }

    public BigDecimal getRrsincestart() {
        return rrsincestart;
    }

    public void setRrsincestart(BigDecimal rrsincestart) {
        this.rrsincestart = rrsincestart;
    }

    public BigDecimal getRrsincethisyear() {
        return rrsincethisyear;
    }

    public void setRrsincethisyear(BigDecimal rrsincethisyear) {
        this.rrsincethisyear = rrsincethisyear;
    }

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }

    public int getStarrankr3y() {
        return starrankr3y;
    }

    /**
     * Stores any int, including negatives or 0, since the class applies no range check.
     */
    public void setStarrankr3y(int starrankr3y) {
        this.starrankr3y = starrankr3y;
    }

    public String getTradingday() {
        return tradingday;
    }

    public void setTradingday(String tradingday) {
        this.tradingday = tradingday;
    }

    public BigDecimal getUnitnv() {
        return unitnv;
    }

    public void setUnitnv(BigDecimal unitnv) {
        this.unitnv = unitnv;
    }
}

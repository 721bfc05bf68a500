/*
 * Holds one fund's names, type fields, sale flag, unit value and return figures over several
 * periods, with a getter and setter per field and no other logic. Every figure is a BigDecimal and
 * every name, code or flag a String, so values keep exactly what was set and no conversion happens
 * here. It implements neither Parcelable nor Serializable, so it cannot be put into a Bundle as it
 * stands.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * Has only the implicit no-argument constructor, so an instance starts with every field null.
 */
public class SingleFundBean {
    /**
     *基金全称
     */
    private String chiname;
    /**
     *基金简称
     */
    private String chinameabbr;
    /**
     *日涨跌
     */
    private BigDecimal dailyprofit;
    /**
     *风险等级 标题
     */
    private String fundtitle;
    /**
     * These four type strings are set independently; nothing here keeps them consistent with each
     * other.
     */
    private String fundtype;
    private String fundtype1;
    private String fundtypecode;
    private String fundtypecode1;
    /**
     *是否可售
     */
    private String issell;
    /**
     *最新周收益
     */
    private BigDecimal latestweeklyyield;
    /**
     *近一月
     */
    private BigDecimal rrinsinglemonth;
    /**
     *近一周
     */
    private BigDecimal rrinsingleweek;
    /**
     *近一年
     */
    private BigDecimal rrinsingleyear;
    /**
     *近6个月
     */
    private BigDecimal rrinsixmonth;
    /**
     *近三月
     */
    private BigDecimal rrinthreemonth;
    /**
     *近3年
     */
    private BigDecimal rrinthreeyear;
    /**
     *近两年
     */
    private BigDecimal rrintwoyear;
    /**
     *成立来
     */
    private BigDecimal rrsincestart;
    /**
     *今年来
     */
    private BigDecimal rrsincethisyear;
    /**
     *基金代码
     */
    private String secucode;
    /**
     *单位净值
     */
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

    /**
     * Returns the stored reference, which is null if never set; BigDecimal is immutable, so
     * handing it out cannot alter this bean.
     */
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

    public String getFundtype1() {
        return fundtype1;
    }

    public void setFundtype1(String fundtype1) {
        this.fundtype1 = fundtype1;
    }

    public String getFundtypecode() {
        return fundtypecode;
    }

    public void setFundtypecode(String fundtypecode) {
        this.fundtypecode = fundtypecode;
    }

    public String getFundtypecode1() {
        return fundtypecode1;
    }

    public void setFundtypecode1(String fundtypecode1) {
        this.fundtypecode1 = fundtypecode1;
    }

    /**
     * Returns the flag as text rather than a boolean; the caller compares the text itself.
     */
    public String getIssell() {
        return issell;
    }

    public void setIssell(String issell) {
        this.issell = issell;
    }

    public BigDecimal getLatestweeklyyield() {
        return latestweeklyyield;
    }

    public void setLatestweeklyyield(BigDecimal latestweeklyyield) {
        this.latestweeklyyield = latestweeklyyield;
    }

    /**
     * Each return getter from here down hands back the value exactly as set, with no rounding or
     * scale change; formatting for display belongs to the caller, and each may be null.
     */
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

    /**
     * The code stays a String, so its characters, including any leading zeros, are kept exactly as
     * set.
     */
    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }

    /**
     * Like the return figures, the unit value comes back unrounded and may be null.
     */
    public BigDecimal getUnitnv() {
        return unitnv;
    }

    public void setUnitnv(BigDecimal unitnv) {
        this.unitnv = unitnv;
    }
}

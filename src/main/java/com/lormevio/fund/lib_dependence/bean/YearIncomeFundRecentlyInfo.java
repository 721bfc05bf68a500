/*
 * Extends FundRecentlyInfo with per-fund detail: code, name and inner code, a trading day, yields
 * over several periods, a rating, type and risk codes, and purchase terms such as minimum amount
 * and operation period. Every field is a plain value behind a getter and setter, with no
 * validation or derived values. Primitive fields read 0 when unset, while BigDecimal and String
 * fields read null.
 */
package com.lormevio.fund.lib_dependence.bean;

import java.math.BigDecimal;

public class YearIncomeFundRecentlyInfo extends FundRecentlyInfo {
    private String fundlevel;
    /**
     * Nullable BigDecimal; check for null before arithmetic.
     */
    private BigDecimal discountRate;
    private String secucode;
    private String chiname;
    /**
     * Primitive long; 0 when never set.
     */
    private long tradingday;


    /**
     * Yields are BigDecimal so quoted digits stay exact; compare them with compareTo, since equals
     * also checks scale (1.0 is not equal to 1.00).
     */
    private BigDecimal latestweeklyyield;//七日年化收益
    private BigDecimal dailyprofit;//万份收益
    /**
     * Int default 0, so an unset rating cannot be told from a rating of zero.
     */
    private int cgsrating;//评级
    /**
     * Codes are text, so "001" and "1" are different values and leading zeros matter.
     */
    private String fundtype;//001:股票型，003：债券型，002：指数型，005：货币型，007：货币型
    private String risk;//风险
    /**
     * Flag held as a String, so compare with equals, not as a number.
     */
    private String incomeCalculatorSample;//0:收益计算器示例-正常，1:收益计算器示例-置灰

    /**
     * Single and compound annual rates are separate fields; neither is computed from the other
     * here.
     */
    private BigDecimal rrinsingleyear;//年化单利
    private BigDecimal rrintwoyear;//年化复利

    /**
     * Numeric id kept apart from the String secucode; neither is derived from the other.
     */
    private int innercode;
    private BigDecimal rrinsinglemonth;//一个月年化
    private BigDecimal rrinsixmonth;//六个月年化
    private BigDecimal rrinthreemonth;//三个月年化
    /**
     * Read with periodUnit: "6" with unit "2" is six months, "6" with unit "1" is six days.
     */
    private String operationPeriod;//预计运作期
    private String periodUnit;//预计运作期单位(单位:1=天;2=月;3=年)
    /**
     * The amount and its description are set independently, so nothing keeps the text in step with
     * the number.
     */
    private BigDecimal minentrust;//理财产品起购金额
    private String mingentrustdesc;//理财产品起购金额描述
    /**
     * Days as int; 0 when unset.
     */
    private int prodterm;//封闭期时间（天）


    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public String getFundlevel() {
        return fundlevel;
    }

    public void setFundlevel(String fundlevel) {
        this.fundlevel = fundlevel;
    }

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }

    public String getChiname() {
        return chiname;
    }

    public void setChiname(String chiname) {
        this.chiname = chiname;
    }

    public long getTradingday() {
        return tradingday;
    }

    public void setTradingday(long tradingday) {
        this.tradingday = tradingday;
    }

    public int getCgsrating() {
        return cgsrating;
    }

    public void setCgsrating(int cgsrating) {
        this.cgsrating = cgsrating;
    }

    public String getFundtype() {
        return fundtype;
    }

    public void setFundtype(String fundtype) {
        this.fundtype = fundtype;
    }

    public String getRisk() {
        return risk;
    }

    public void setRisk(String risk) {
        this.risk = risk;
    }

    public String getIncomeCalculatorSample() {
        return incomeCalculatorSample;
    }

    public void setIncomeCalculatorSample(String incomeCalculatorSample) {
        this.incomeCalculatorSample = incomeCalculatorSample;
    }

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


    public BigDecimal getRrinsingleyear() {
        return rrinsingleyear;
    }

    public void setRrinsingleyear(BigDecimal rrinsingleyear) {
        this.rrinsingleyear = rrinsingleyear;
    }

    public BigDecimal getRrintwoyear() {
        return rrintwoyear;
    }

    public void setRrintwoyear(BigDecimal rrintwoyear) {
        this.rrintwoyear = rrintwoyear;
    }

    public int getInnercode() {
        return innercode;
    }

    public void setInnercode(int innercode) {
        this.innercode = innercode;
    }

    public BigDecimal getRrinsinglemonth() {
        return rrinsinglemonth;
    }

    public void setRrinsinglemonth(BigDecimal rrinsinglemonth) {
        this.rrinsinglemonth = rrinsinglemonth;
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

    public String getOperationPeriod() {
        return operationPeriod;
    }

    public void setOperationPeriod(String operationPeriod) {
        this.operationPeriod = operationPeriod;
    }

    public String getPeriodUnit() {
        return periodUnit;
    }

    public void setPeriodUnit(String periodUnit) {
        this.periodUnit = periodUnit;
    }

    public BigDecimal getMinentrust() {
        return minentrust;
    }

    public void setMinentrust(BigDecimal minentrust) {
        this.minentrust = minentrust;
    }

    public String getMingentrustdesc() {
        return mingentrustdesc;
    }

    public void setMingentrustdesc(String mingentrustdesc) {
        this.mingentrustdesc = mingentrustdesc;
    }

    public int getProdterm() {
        return prodterm;
    }

    public void setProdterm(int prodterm) {
        this.prodterm = prodterm;
    }

}

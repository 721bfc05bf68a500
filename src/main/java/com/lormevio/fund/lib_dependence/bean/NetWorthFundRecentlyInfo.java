/*
 * Extends FundRecentlyInfo with code and name Strings, a long and an int, several BigDecimal
 * values each paired with a String version, a list of ListBean entries and an ArrayList of
 * ThemeAboutFundBean. Every accessor just stores or returns its field, so nothing computes one
 * value from another or checks ranges; callers set each field, including each number and its
 * String twin, on their own.
 */
package com.lormevio.fund.lib_dependence.bean;

import com.lormevio.fund.lib_dependence.bean.fund.ThemeAboutFundBean;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Inherits fundtypevalue and buySellState with their accessors, so an instance can be passed
 * wherever a FundRecentlyInfo is expected.
 */
public class NetWorthFundRecentlyInfo extends FundRecentlyInfo {

    /**
     * dailygrowth is a separate field from nVDailyGrowthRate; neither accessor touches the other.
     */
    private BigDecimal dailygrowth;
    private String secucode;
    private String chiname;
    /**
     * tradingday and cgsrating are primitives that default to 0 when unset, while every object
     * field here starts null, so only the object fields can show absence.
     */
    private long tradingday;
    private int cgsrating;
    private String fundtype;
    private String risk;
    private String incomeCalculatorSample;
    private BigDecimal unitNV;
    private BigDecimal discountRate;

    /**
     * enddate is a String while tradingday is a long, so comparing them needs a conversion first.
     */
    private String enddate;

    private BigDecimal nVDailyGrowthRate;
    private String nVDailyGrowthRateStr;
    private String rrinsinglemonthStr;
    /**
     * Each of these lines declares three fields at once; every Str field here has a BigDecimal
     * partner on the next line that is kept in step only by the caller.
     */
    private String rRInThreeMonthStr, rRInSixMonthStr, rRInSingleYearStr;
    private BigDecimal rRInThreeMonth, rRInSixMonth, rRInSingleYear;
    private BigDecimal rrinsinglemonth;
    private String gGSFundType;
    private String starRankR3Y;

    /**
     * list stays null until setList runs, and getList returns the stored list itself, not a copy.
     */
    private List<ListBean> list;

    private String gGSFundName;
    /**
     * Typed as ArrayList, not List, so setgGSFundThemeList rejects other List implementations at
     * compile time and callers holding one must copy it into an ArrayList.
     */
    private ArrayList<ThemeAboutFundBean> gGSFundThemeList ;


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

    public BigDecimal getUnitNV() {
        return unitNV;
    }

    public void setUnitNV(BigDecimal unitNV) {
        this.unitNV = unitNV;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * Accessor names keep the field's lowercase first letter after get or set, as in
     * getnVDailyGrowthRateStr, so introspection derives nVDailyGrowthRateStr; capitalising it to
     * getNVDailyGrowthRateStr would derive NVDailyGrowthRateStr instead.
     */
    public String getnVDailyGrowthRateStr() {
        return nVDailyGrowthRateStr;
    }

    public void setnVDailyGrowthRateStr(String nVDailyGrowthRateStr) {
        this.nVDailyGrowthRateStr = nVDailyGrowthRateStr;
    }

    public BigDecimal getnVDailyGrowthRate() {
        return nVDailyGrowthRate;
    }

    public void setnVDailyGrowthRate(BigDecimal nVDailyGrowthRate) {
        this.nVDailyGrowthRate = nVDailyGrowthRate;
    }

    public String getRrinsinglemonthStr() {
        return rrinsinglemonthStr;
    }

    public void setRrinsinglemonthStr(String rrinsinglemonthStr) {
        this.rrinsinglemonthStr = rrinsinglemonthStr;
    }

    public BigDecimal getRrinsinglemonth() {
        return rrinsinglemonth;
    }

    public void setRrinsinglemonth(BigDecimal rrinsinglemonth) {
        this.rrinsinglemonth = rrinsinglemonth;
    }

    /**
     * Same lowercase-after-get pattern as above, so these keep the rR prefix in derived property
     * names.
     */
    public String getrRInThreeMonthStr() {
        return rRInThreeMonthStr;
    }

    public void setrRInThreeMonthStr(String rRInThreeMonthStr) {
        this.rRInThreeMonthStr = rRInThreeMonthStr;
    }

    public BigDecimal getrRInThreeMonth() {
        return rRInThreeMonth;
    }

    public void setrRInThreeMonth(BigDecimal rRInThreeMonth) {
        this.rRInThreeMonth = rRInThreeMonth;
    }

    public String getrRInSixMonthStr() {
        return rRInSixMonthStr;
    }

    public void setrRInSixMonthStr(String rRInSixMonthStr) {
        this.rRInSixMonthStr = rRInSixMonthStr;
    }

    public BigDecimal getrRInSixMonth() {
        return rRInSixMonth;
    }

    public void setrRInSixMonth(BigDecimal rRInSixMonth) {
        this.rRInSixMonth = rRInSixMonth;
    }

    public String getrRInSingleYearStr() {
        return rRInSingleYearStr;
    }

    public void setrRInSingleYearStr(String rRInSingleYearStr) {
        this.rRInSingleYearStr = rRInSingleYearStr;
    }

    public BigDecimal getrRInSingleYear() {
        return rRInSingleYear;
    }

    public void setrRInSingleYear(BigDecimal rRInSingleYear) {
        this.rRInSingleYear = rRInSingleYear;
    }

    /**
     * getgGSFundType and the other gGS accessors follow the same lowercase rule as the rR ones.
     */
    public String getgGSFundType() {
        return gGSFundType;
    }

    public void setgGSFundType(String gGSFundType) {
        this.gGSFundType = gGSFundType;
    }

    public String getStarRankR3Y() {
        return starRankR3Y;
    }

    public void setStarRankR3Y(String starRankR3Y) {
        this.starRankR3Y = starRankR3Y;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * discountRate has no String twin, unlike the rate fields above.
     */
    public BigDecimal getDiscountRate() {
        return discountRate;
    }

    public void setDiscountRate(BigDecimal discountRate) {
        this.discountRate = discountRate;
    }

    public String getgGSFundName() {
        return gGSFundName;
    }

    public void setgGSFundName(String gGSFundName) {
        this.gGSFundName = gGSFundName;
    }

    /**
     * Returns the stored ArrayList itself, so callers that add or remove entries change this
     * object.
     */
    public ArrayList<ThemeAboutFundBean> getgGSFundThemeList() {
        return gGSFundThemeList;
    }

    public void setgGSFundThemeList(ArrayList<ThemeAboutFundBean> gGSFundThemeList) {
        this.gGSFundThemeList = gGSFundThemeList;
    }

    public BigDecimal getDailygrowth() {
        return dailygrowth;
    }

    public void setDailygrowth(BigDecimal dailygrowth) {
        this.dailygrowth = dailygrowth;
    }

    /**
     * Static nested, so entries can be created without an outer instance; changePCT and
     * changePCTStr are another number and String pair kept in step only by the caller.
     */
    public static class ListBean {
        private String name;
        private BigDecimal changePCT;
        private String changePCTStr;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public BigDecimal getChangePCT() {
            return changePCT;
        }

        public void setChangePCT(BigDecimal changePCT) {
            this.changePCT = changePCT;
        }

        public String getChangePCTStr() {
            return changePCTStr;
        }

        public void setChangePCTStr(String changePCTStr) {
            this.changePCTStr = changePCTStr;
        }
    }


}

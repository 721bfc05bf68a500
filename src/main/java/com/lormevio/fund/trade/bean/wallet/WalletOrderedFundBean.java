/*
 * Flat mutable holder for one fund entry: code, name, yields, daily profit, purchase permission
 * and optional sub-level fund data. No method derives or checks anything, and each getter returns
 * what its setter stored.
 */
package com.lormevio.fund.trade.bean.wallet;

import java.math.BigDecimal;

public class WalletOrderedFundBean {

    /**
     * The field is named isAllowPurchase, but the accessors isAllowPurchase and setAllowPurchase
     * define the JavaBeans property allowPurchase. Mapping by field name and mapping by accessor
     * therefore see different names. An unset value reads as false.
     */
    private boolean isAllowPurchase;

    public boolean isAllowPurchase() {
        return isAllowPurchase;
    }

    public void setAllowPurchase(boolean allowPurchase) {
        isAllowPurchase = allowPurchase;
    }

    /**
     * 子级基金的名称
     */
    private String subLevelProdName;

    public String getSubLevelProdName() {
        return subLevelProdName;
    }

    public void setSubLevelProdName(String subLevelProdName) {
        this.subLevelProdName = subLevelProdName;
    }

    /**
     * The sub-level name and income are independent of sublevelprodcode, and nothing here keeps
     * the three consistent.
     */
    public BigDecimal getSubLevelIncome() {
        return subLevelIncome;
    }

    public void setSubLevelIncome(BigDecimal subLevelIncome) {
        this.subLevelIncome = subLevelIncome;
    }

    /**
     * 子级基金的收益
     */
    private BigDecimal subLevelIncome;
    /**
     * 基金代码
     */
    private String prodcode;
    /**
     * 基金名称
     */
    private String prodname;
    /**
     * 交易日
     */
    private long tradingday;
    /**
     * 近一周年化
     */
    private BigDecimal latestweeklyyield;
    /**
     * 日涨幅收益
     */
    private BigDecimal dailyprofit;
    /**
     * 近三月年化
     */
    private BigDecimal threemonthyield;
    /**
     * 结构化标识1是
     */
    private String structuredflag;
    /**
     * 子级基金代码(如：零钱通实际购买的有子级基金代码)
     */
    private String sublevelprodcode;

    /**
     * 展示天数
     */
    private int funddaten;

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

    /**
     * tradingday is a primitive long, so an unset value reads as 0, not null. No unit or epoch is
     * applied here.
     */
    public long getTradingday() {
        return tradingday;
    }

    public void setTradingday(long tradingday) {
        this.tradingday = tradingday;
    }

    public BigDecimal getLatestweeklyyield() {
        return latestweeklyyield;
    }

    public void setLatestweeklyyield(BigDecimal latestweeklyyield) {
        this.latestweeklyyield = latestweeklyyield;
    }

    public BigDecimal getDailyprofit() {
        return dailyprofit;
    }

    public void setDailyprofit(BigDecimal dailyprofit) {
        this.dailyprofit = dailyprofit;
    }

    public BigDecimal getThreemonthyield() {
        return threemonthyield;
    }

    public void setThreemonthyield(BigDecimal threemonthyield) {
        this.threemonthyield = threemonthyield;
    }

    /**
     * The flag is kept as a string and never interpreted here, so callers must compare it with
     * string equality.
     */
    public String getStructuredflag() {
        return structuredflag;
    }

    public void setStructuredflag(String structuredflag) {
        this.structuredflag = structuredflag;
    }

    public String getSublevelprodcode() {
        return sublevelprodcode;
    }

    public void setSublevelprodcode(String sublevelprodcode) {
        this.sublevelprodcode = sublevelprodcode;
    }

    /**
     * funddaten is a primitive int, so it reads 0 until it is set.
     */
    public int getFunddaten() {
        return funddaten;
    }

    public void setFunddaten(int funddaten) {
        this.funddaten = funddaten;
    }
}

/*
 * Carries the data of one fund product: its code and name, a trading day, yields and daily profit
 * as BigDecimal, a structured flag, a sub-level product code, name and income, an int value and
 * whether purchase is allowed. It has no logic. Each getter returns its field as it stands, with
 * no copying, defaults or validation, and each setter stores its argument as given.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

public class WalletOrderedFundBean {

    private String prodcode;
    private String prodname;
    /**
     * tradingday and funddaten are primitives, so when they are never set they read as 0, and a
     * missing value can't be told apart from a real zero.
     */
    private long tradingday;
    /**
     * The BigDecimal yields, profit and income default to null, not zero, so callers that do
     * arithmetic or formatting on them must handle null.
     */
    private BigDecimal latestweeklyyield;
    private BigDecimal dailyprofit;
    private BigDecimal threemonthyield;
    private String structuredflag;
    private String sublevelprodcode;
    private int funddaten;
    private String subLevelProdName;
    private BigDecimal subLevelIncome;
    /**
     * The accessors are isAllowPurchase and setAllowPurchase, so bean-style property naming sees
     * the property allowPurchase, while the field itself is named isAllowPurchase. It defaults to
     * false until set.
     */
    private boolean isAllowPurchase;

    public boolean isAllowPurchase() {
        return isAllowPurchase;
    }

    public void setAllowPurchase(boolean allowPurchase) {
        isAllowPurchase = allowPurchase;
    }

    public String getSubLevelProdName() {
        return subLevelProdName;
    }

    public void setSubLevelProdName(String subLevelProdName) {
        this.subLevelProdName = subLevelProdName;
    }

    public BigDecimal getSubLevelIncome() {
        return subLevelIncome;
    }

    public void setSubLevelIncome(BigDecimal subLevelIncome) {
        this.subLevelIncome = subLevelIncome;
    }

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

    public int getFunddaten() {
        return funddaten;
    }

    public void setFunddaten(int funddaten) {
        this.funddaten = funddaten;
    }


}

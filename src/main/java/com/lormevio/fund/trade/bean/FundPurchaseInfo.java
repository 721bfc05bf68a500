/*
 * Holds the figures a fund purchase screen needs: confirmation and income dates, entrust limits,
 * product code and name, a time string, and the purchase and redemption fee data. All are plain
 * fields with getter and setter pairs and no validation.
 */
package com.lormevio.fund.trade.bean;

import com.lormevio.fund.trade.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.trade.bean.fund.RedeemRateItem;

import java.math.BigDecimal;
import java.util.List;

public class FundPurchaseInfo {
    private String cfmDate;

    private String incomeDate;

    /**
     * Nothing here checks that minEntrust does not exceed maxEntrust, or that either is set; both
     * stay null until assigned.
     */
    private BigDecimal maxEntrust;

    private BigDecimal minEntrust;

    private String prodCode;

    private String prodName;

    private String time;

    /**
     * This range string is held apart from redemptChargeRateList, and nothing keeps the two
     * consistent.
     */
    private String redemptRateRange;

    /**
     * Holds a single ChargeRateInfoBean object despite the List in its name; only
     * redemptChargeRateList is an actual list.
     */
    private ChargeRateInfoBean purchaseChargeRateList;

    private List<RedeemRateItem> redemptChargeRateList;

    public String getCfmDate() {
        return cfmDate;
    }

    public void setCfmDate(String cfmDate) {
        this.cfmDate = cfmDate;
    }

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }

    public BigDecimal getMaxEntrust() {
        return maxEntrust;
    }

    public void setMaxEntrust(BigDecimal maxEntrust) {
        this.maxEntrust = maxEntrust;
    }

    public BigDecimal getMinEntrust() {
        return minEntrust;
    }

    public void setMinEntrust(BigDecimal minEntrust) {
        this.minEntrust = minEntrust;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProdName() {
        return prodName;
    }

    public void setProdName(String prodName) {
        this.prodName = prodName;
    }

    public ChargeRateInfoBean getPurchaseChargeRateList() {
        return purchaseChargeRateList;
    }

    public void setPurchaseChargeRateList(ChargeRateInfoBean purchaseChargeRateList) {
        this.purchaseChargeRateList = purchaseChargeRateList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<RedeemRateItem> getRedemptChargeRateList() {
        return redemptChargeRateList;
    }

    public void setRedemptChargeRateList(List<RedeemRateItem> redemptChargeRateList) {
        this.redemptChargeRateList = redemptChargeRateList;
    }

    public String getRedemptRateRange() {
        return redemptRateRange;
    }

    public void setRedemptRateRange(String redemptRateRange) {
        this.redemptRateRange = redemptRateRange;
    }
}

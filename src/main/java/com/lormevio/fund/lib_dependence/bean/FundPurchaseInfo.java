/*
 * Holds String values, two BigDecimal bounds, one ChargeRateInfoBean and a list of RedeemRateItem,
 * each with a plain getter and setter that stores or returns the value as given, with no
 * validation.
 */
package com.lormevio.fund.lib_dependence.bean;

import com.lormevio.fund.lib_dependence.bean.fund.ChargeRateInfoBean;
import com.lormevio.fund.lib_dependence.bean.fund.RedeemRateItem;

import java.math.BigDecimal;
import java.util.List;

public class FundPurchaseInfo {

    private String prodCode;
    private String prodName;
    /**
     * cfmDate and incomeDate are raw Strings; nothing here parses or validates them.
     */
    private String cfmDate;
    private String incomeDate;
    /**
     * Nothing checks that minEntrust is at most maxEntrust or that either is set; both are null
     * until assigned, so comparisons must guard against null.
     */
    private BigDecimal minEntrust;
    private BigDecimal maxEntrust;
    /**
     * Despite the List suffix in its name, this holds one ChargeRateInfoBean, while
     * redemptChargeRateList really is a List, so the two are read differently.
     */
    private ChargeRateInfoBean purchaseChargeRateList;
    private String time;
    private List<RedeemRateItem> redemptChargeRateList;
    private String redemptRateRange;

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

    /**
     * Returns the stored list reference itself, so a caller's edits change this bean.
     */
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

/*
 * Gathers the detail values of one holding behind getter and setter pairs with no logic between
 * them. Amounts, shares, income and rates are BigDecimal, counts are int, and flags are boolean or
 * String. Object-typed fields start as null and stay null until set, while the int and boolean
 * fields start at 0 and false. A caller reading an unset amount must therefore handle null rather
 * than zero.
 */
package com.lormevio.fund.lib_dependence.bean.mine;

import java.math.BigDecimal;

public class HoldingFundDetailBean {

    /**
     * dicidendWayCanModify and incomeDateFlag are Strings, not booleans, so any text can be
     * stored, and the class gives no meaning to particular values.
     */
    private String dicidendWayCanModify;
    private int confirmationTradeNum;
    /**
     * BigDecimal is immutable, so a getter returning the stored reference cannot let a caller
     * change it. equals also compares scale: 1.0 and 1.00 are unequal under equals but equal under
     * compareTo.
     */
    private BigDecimal dailyIncome;
    /**
     * isExistsFixedInvestment follows the JavaBeans boolean convention, so introspection names
     * this property existsFixedInvestment. Renaming either accessor changes the property name that
     * reflection-based tools see.
     */
    private boolean existsFixedInvestment;
    /**
     * fixedInvestmentNum is stored separately from existsFixedInvestment. Nothing here forces the
     * count to be positive when the flag is true, or zero when it is false.
     */
    private int fixedInvestmentNum;
    private BigDecimal freezeShare;
    private String incomeDateFlag;
    private BigDecimal undistributAmount;
    private String prodCode;
    private String productName;
    private BigDecimal shareHoldings;
    private BigDecimal totalAmount;
    private BigDecimal totalIncome;
    private BigDecimal earningRate;
    private BigDecimal costPrice;

    public String getDicidendWayCanModify() {
        return dicidendWayCanModify;
    }

    public void setDicidendWayCanModify(String dicidendWayCanModify) {
        this.dicidendWayCanModify = dicidendWayCanModify;
    }

    public int getConfirmationTradeNum() {
        return confirmationTradeNum;
    }

    public void setConfirmationTradeNum(int confirmationTradeNum) {
        this.confirmationTradeNum = confirmationTradeNum;
    }

    public BigDecimal getDailyIncome() {
        return dailyIncome;
    }

    public void setDailyIncome(BigDecimal dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public boolean isExistsFixedInvestment() {
        return existsFixedInvestment;
    }

    public void setExistsFixedInvestment(boolean existsFixedInvestment) {
        this.existsFixedInvestment = existsFixedInvestment;
    }

    public int getFixedInvestmentNum() {
        return fixedInvestmentNum;
    }

    public void setFixedInvestmentNum(int fixedInvestmentNum) {
        this.fixedInvestmentNum = fixedInvestmentNum;
    }

    public BigDecimal getFreezeShare() {
        return freezeShare;
    }

    public void setFreezeShare(BigDecimal freezeShare) {
        this.freezeShare = freezeShare;
    }

    public String getIncomeDateFlag() {
        return incomeDateFlag;
    }

    public void setIncomeDateFlag(String incomeDateFlag) {
        this.incomeDateFlag = incomeDateFlag;
    }

    public BigDecimal getUndistributAmount() {
        return undistributAmount;
    }

    public void setUndistributAmount(BigDecimal undistributAmount) {
        this.undistributAmount = undistributAmount;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public BigDecimal getShareHoldings() {
        return shareHoldings;
    }

    public void setShareHoldings(BigDecimal shareHoldings) {
        this.shareHoldings = shareHoldings;
    }

    public BigDecimal getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(BigDecimal totalAmount) {
        this.totalAmount = totalAmount;
    }

    public BigDecimal getTotalIncome() {
        return totalIncome;
    }

    public void setTotalIncome(BigDecimal totalIncome) {
        this.totalIncome = totalIncome;
    }

    public BigDecimal getEarningRate() {
        return earningRate;
    }

    public void setEarningRate(BigDecimal earningRate) {
        this.earningRate = earningRate;
    }

    public BigDecimal getCostPrice() {
        return costPrice;
    }

    public void setCostPrice(BigDecimal costPrice) {
        this.costPrice = costPrice;
    }
}

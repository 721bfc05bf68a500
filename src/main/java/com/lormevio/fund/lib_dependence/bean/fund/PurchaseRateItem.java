/*
 * Stores one fee tier. Every value comes in through a setter and goes out unchanged, with no check
 * that startMoney lies below endMoney or that a display string agrees with its number.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * One tier of a purchase fee table: a money range with its raw and belnorex rates, each also kept as
 * separate display text that nothing here derives from the numbers.
 */
public class PurchaseRateItem {
    /**
     * The bounds are BigDecimal, so tier lookups must compare them with compareTo. BigDecimal
     * equals also compares scale, so 1.0 and 1.00 are not equal.
     */
    private BigDecimal startMoney;
    private BigDecimal endMoney;
    private BigDecimal rawRate;
    private BigDecimal belnorexRate;


    /**
     * These strings are filled separately by callers, so formatting or rounding of the numbers
     * happens outside this class.
     */
    private String moneyDisplay;
    private String rawRateDisplay;
    private String belnorexRateDisplay;

    /**
     * This is a primitive boolean, so it reads false until set; no accessor here ties it to the
     * rates or money range.
     */
    private boolean perDeal;

    public BigDecimal getStartMoney() {
        return startMoney;
    }

    public void setStartMoney(BigDecimal startMoney) {
        this.startMoney = startMoney;
    }

    public BigDecimal getEndMoney() {
        return endMoney;
    }

    public void setEndMoney(BigDecimal endMoney) {
        this.endMoney = endMoney;
    }

    public BigDecimal getRawRate() {
        return rawRate;
    }

    public void setRawRate(BigDecimal rawRate) {
        this.rawRate = rawRate;
    }

    public BigDecimal getBelnorexRate() {
        return belnorexRate;
    }

    public void setBelnorexRate(BigDecimal belnorexRate) {
        this.belnorexRate = belnorexRate;
    }

    public String getMoneyDisplay() {
        return moneyDisplay;
    }

    public void setMoneyDisplay(String moneyDisplay) {
        this.moneyDisplay = moneyDisplay;
    }

    public String getRawRateDisplay() {
        return rawRateDisplay;
    }

    public void setRawRateDisplay(String rawRateDisplay) {
        this.rawRateDisplay = rawRateDisplay;
    }

    public String getBelnorexRateDisplay() {
        return belnorexRateDisplay;
    }

    public void setBelnorexRateDisplay(String belnorexRateDisplay) {
        this.belnorexRateDisplay = belnorexRateDisplay;
    }

    public boolean isPerDeal() {
        return perDeal;
    }

    public void setPerDeal(boolean perDeal) {
        this.perDeal = perDeal;
    }
}

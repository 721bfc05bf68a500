/*
 * Holds one snapshot of coin-purse wallet figures as plain mutable fields, each with its own
 * getter and setter. Nothing is computed, defaulted or validated here, so each getter returns
 * exactly what the last setter call stored.
 */
package com.lormevio.fund.trade.bean.wallet;

import java.math.BigDecimal;

public class WalletAssetBean {
    /**
     * Amounts are BigDecimal so fractional amounts keep exact decimal digits. A field that was
     * never set stays null rather than zero, so readers must check for null before doing
     * arithmetic.
     */
    private BigDecimal coinpursefundasset;

    /**
     * 即期余额
     */

    private BigDecimal coinpursefundavaliable;

    /**
     * 收益日期
     */

    private String coinpurseearningdate;

    /**
     * 每日收益
     */

    private BigDecimal coinpursedailyearning;

    /**
     * 累计收益
     */

    private BigDecimal coinpurseaccumulateearning;

    /**
     * 在途金额
     */
    private BigDecimal coinpurseundistributamount;

    /**
     * Dates are kept as raw strings, and no format is parsed or checked here, so the caller must
     * do any comparison or ordering.
     */
    private String earningdatelatest;


    public String getEarningdatelatest() {
        return earningdatelatest;
    }

    public void setEarningdatelatest(String earningdatelatest) {
        this.earningdatelatest = earningdatelatest;
    }

    public BigDecimal getCoinpursefundasset() {
        return coinpursefundasset;
    }

    public void setCoinpursefundasset(BigDecimal coinpursefundasset) {
        this.coinpursefundasset = coinpursefundasset;
    }

    public BigDecimal getCoinpursefundavaliable() {
        return coinpursefundavaliable;
    }

    public void setCoinpursefundavaliable(BigDecimal coinpursefundavaliable) {
        this.coinpursefundavaliable = coinpursefundavaliable;
    }

    /**
     * Returns the earning date string unchanged, which is null if it was never set.
     */
    public String getCoinpurseearningdate() {
        return coinpurseearningdate;
    }

    public void setCoinpurseearningdate(String coinpurseearningdate) {
        this.coinpurseearningdate = coinpurseearningdate;
    }

    public BigDecimal getCoinpursedailyearning() {
        return coinpursedailyearning;
    }

    public void setCoinpursedailyearning(BigDecimal coinpursedailyearning) {
        this.coinpursedailyearning = coinpursedailyearning;
    }

    public BigDecimal getCoinpurseaccumulateearning() {
        return coinpurseaccumulateearning;
    }

    public void setCoinpurseaccumulateearning(BigDecimal coinpurseaccumulateearning) {
        this.coinpurseaccumulateearning = coinpurseaccumulateearning;
    }

    public BigDecimal getCoinpurseundistributamount() {
        return coinpurseundistributamount;
    }

    public void setCoinpurseundistributamount(BigDecimal coinpurseundistributamount) {
        this.coinpurseundistributamount = coinpurseundistributamount;
    }
}

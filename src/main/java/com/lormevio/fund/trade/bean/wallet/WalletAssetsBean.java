/*
 * Carries coin-purse fund figures in a flat mutable data holder, plus two separate "latest" date
 * strings. Each getter returns the stored reference and each setter replaces it. There is no
 * validation, defaulting or cross-field check.
 */
package com.lormevio.fund.trade.bean.wallet;

import java.math.BigDecimal;

public class WalletAssetsBean {

    /**
     * 零钱通基金资产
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
     * earningdatelatest and coinpurseearningdatelatest are independent fields, and setting one
     * never updates the other. Code that fills this bean must set whichever one its reader
     * expects.
     */
    private String earningdatelatest;

    private String coinpurseearningdatelatest;

    public String getCoinpurseearningdatelatest() {
        return coinpurseearningdatelatest;
    }

    public void setCoinpurseearningdatelatest(String coinpurseearningdatelatest) {
        this.coinpurseearningdatelatest = coinpurseearningdatelatest;
    }

    /**
     * Returns the stored value as it is. BigDecimal is immutable, so a caller cannot change the
     * bean's value through the returned reference, only through the setter.
     */
    public BigDecimal getCoinpurseaccumulateearning() {
        return coinpurseaccumulateearning;
    }

    public void setCoinpurseaccumulateearning(BigDecimal coinpurseaccumulateearning) {
        this.coinpurseaccumulateearning = coinpurseaccumulateearning;
    }

    public BigDecimal getCoinpursedailyearning() {
        return coinpursedailyearning;
    }

    public void setCoinpursedailyearning(BigDecimal coinpursedailyearning) {
        this.coinpursedailyearning = coinpursedailyearning;
    }

    /**
     * The earning date stays an unparsed string, so its format is whatever the caller supplied.
     */
    public String getCoinpurseearningdate() {
        return coinpurseearningdate;
    }

    public void setCoinpurseearningdate(String coinpurseearningdate) {
        this.coinpurseearningdate = coinpurseearningdate;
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

    /**
     * Null is accepted, so an unset spot balance reads back as null rather than zero.
     */
    public void setCoinpursefundavaliable(BigDecimal coinpursefundavaliable) {
        this.coinpursefundavaliable = coinpursefundavaliable;
    }

    public BigDecimal getCoinpurseundistributamount() {
        return coinpurseundistributamount;
    }

    public void setCoinpurseundistributamount(BigDecimal coinpurseundistributamount) {
        this.coinpurseundistributamount = coinpurseundistributamount;
    }

    public String getEarningdatelatest() {
        return earningdatelatest;
    }

    public void setEarningdatelatest(String earningdatelatest) {
        this.earningdatelatest = earningdatelatest;
    }
}

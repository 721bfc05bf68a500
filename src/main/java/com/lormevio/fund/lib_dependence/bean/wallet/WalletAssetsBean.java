/*
 * Holds the wallet's asset summary: available balance, total assets, and daily, undistributed and
 * accumulated earnings as BigDecimal, plus an earnings flag and two earnings dates as strings. It
 * only stores values; nothing here checks that the parts add up to the total or that the two dates
 * agree.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

public class WalletAssetsBean {

    private BigDecimal coinpursefundavaliable; //可用余额
    private BigDecimal coinpursefundasset;//总资产
    private BigDecimal coinpursedailyearning;//日收益
    /**
     * Only a string, and this class gives it no fixed set of values, so readers must compare it
     * against the exact text received.
     */
    private String coinpurseearningflag; //日收益的标记
    /**
     * All amounts stay null until set, so callers must check for null before calling BigDecimal
     * methods such as compareTo.
     */
    private BigDecimal coinpurseundistributamount;//未分配收益
    private BigDecimal coinpurseaccumulateearning;//累计收益
    /**
     * The display date and the latest date are separate strings, and this class never compares or
     * syncs them.
     */
    private String coinpurseearningdate;// 收益显示日
    private String coinpurseearningdatelatest;// 最新收益日

    public String getCoinpurseearningdatelatest() {
        return coinpurseearningdatelatest;
    }

    public void setCoinpurseearningdatelatest(String coinpurseearningdatelatest) {
        this.coinpurseearningdatelatest = coinpurseearningdatelatest;
    }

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

    public void setCoinpursefundavaliable(BigDecimal coinpursefundavaliable) {
        this.coinpursefundavaliable = coinpursefundavaliable;
    }

    public BigDecimal getCoinpurseundistributamount() {
        return coinpurseundistributamount;
    }

    public void setCoinpurseundistributamount(BigDecimal coinpurseundistributamount) {
        this.coinpurseundistributamount = coinpurseundistributamount;
    }

    public String getCoinpurseearningflag() {
        return coinpurseearningflag;
    }

    public void setCoinpurseearningflag(String coinpurseearningflag) {
        this.coinpurseearningflag = coinpurseearningflag;
    }
}

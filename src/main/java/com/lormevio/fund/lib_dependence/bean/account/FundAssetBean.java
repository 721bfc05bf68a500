/*
 * Holds one snapshot of account-level asset and earning figures as a plain mutable bean with no
 * logic of its own: each private field has a getter that returns it as stored and a setter that
 * replaces it. Money and amount values are BigDecimal, which keeps decimal scale exact. Each date
 * and the flag are kept as raw String, so nothing is parsed or validated here. It implements
 * neither Parcelable nor Serializable, so unlike FundHoldBean it cannot be written to a Parcel as
 * is.
 */
package com.lormevio.fund.lib_dependence.bean.account;

import java.math.BigDecimal;

/**
 * Every field starts out null, so any getter whose setter was never called returns null, and
 * callers doing arithmetic on it must check first; a BigDecimal of 0 and an unset value are
 * different states.
 */
public class FundAssetBean {
    private BigDecimal accumulatedearning;
    private BigDecimal coinpurseaccumulateearning;
    private BigDecimal coinpursedailyearning;
    /**
     * Date-like values stay as String, so their format is whatever the caller stored. Comparing
     * two of them with compareTo compares text, not dates.
     */
    private String coinpurseearningdate;
    private BigDecimal coinpursefundasset;
    private BigDecimal coinpursefundavaliable;
    private BigDecimal dailyearning;
    private String earningdate;
    /**
     * The flag is a free String; this class checks it against no set of allowed values.
     */
    private String earningflag;
    private BigDecimal fundaccountingasset;
    private String earningdatelatest;
    private BigDecimal accumulatedilutionearning;
    private BigDecimal cfmingamount;
    private BigDecimal fundonwayamount;
    private BigDecimal shindex;

    public BigDecimal getAccumulatedearning() {
        return accumulatedearning;
    }

    /**
     * Setters keep the reference they are given, including null. Because BigDecimal is immutable,
     * sharing the same instance with the caller cannot let later changes leak in.
     */
    public void setAccumulatedearning(BigDecimal accumulatedearning) {
        this.accumulatedearning = accumulatedearning;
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

    public BigDecimal getDailyearning() {
        return dailyearning;
    }

    public void setDailyearning(BigDecimal dailyearning) {
        this.dailyearning = dailyearning;
    }

    public String getEarningdate() {
        return earningdate;
    }

    public void setEarningdate(String earningdate) {
        this.earningdate = earningdate;
    }

    public String getEarningflag() {
        return earningflag;
    }

    public void setEarningflag(String earningflag) {
        this.earningflag = earningflag;
    }

    public BigDecimal getFundaccountingasset() {
        return fundaccountingasset;
    }

    public void setFundaccountingasset(BigDecimal fundaccountingasset) {
        this.fundaccountingasset = fundaccountingasset;
    }

    public String getEarningdatelatest() {
        return earningdatelatest;
    }

    public void setEarningdatelatest(String earningdatelatest) {
        this.earningdatelatest = earningdatelatest;
    }

    public BigDecimal getAccumulatedilutionearning() {
        return accumulatedilutionearning;
    }

    public void setAccumulatedilutionearning(BigDecimal accumulatedilutionearning) {
        this.accumulatedilutionearning = accumulatedilutionearning;
    }

    public BigDecimal getCfmingamount() {
        return cfmingamount;
    }

    public void setCfmingamount(BigDecimal cfmingamount) {
        this.cfmingamount = cfmingamount;
    }

    public BigDecimal getFundonwayamount() {
        return fundonwayamount;
    }

    public void setFundonwayamount(BigDecimal fundonwayamount) {
        this.fundonwayamount = fundonwayamount;
    }

    public BigDecimal getShindex() {
        return shindex;
    }

    public void setShindex(BigDecimal shindex) {
        this.shindex = shindex;
    }
}

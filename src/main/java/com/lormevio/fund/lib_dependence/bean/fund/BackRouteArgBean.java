/*
 * Bundles a product code and name, two date strings, an int earningdays, a handlemode string and a
 * BigDecimal highestweeklyyield as plain mutable properties, with no checks and no derived values.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class BackRouteArgBean {

    private String prodcode;
    private String prodname;
    /**
     * Both date fields are plain strings; no format is parsed or checked here.
     */
    private String coinpursefunddate;
    /**
     * Primitive int, so it defaults to 0, and an unset value cannot be told apart from an explicit
     * zero.
     */
    private int earningdays;
    private String handlemode;
    private String bankfunddate;
    /**
     * BigDecimal keeps the exact decimal value; it is null until set, so readers must handle null.
     */
    private BigDecimal highestweeklyyield;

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

    public String getCoinpursefunddate() {
        return coinpursefunddate;
    }

    public void setCoinpursefunddate(String coinpursefunddate) {
        this.coinpursefunddate = coinpursefunddate;
    }

    public int getEarningdays() {
        return earningdays;
    }

    public void setEarningdays(int earningdays) {
        this.earningdays = earningdays;
    }

    public String getHandlemode() {
        return handlemode;
    }

    public void setHandlemode(String handlemode) {
        this.handlemode = handlemode;
    }

    public String getBankfunddate() {
        return bankfunddate;
    }

    public void setBankfunddate(String bankfunddate) {
        this.bankfunddate = bankfunddate;
    }

    public BigDecimal getHighestweeklyyield() {
        return highestweeklyyield;
    }

    public void setHighestweeklyyield(BigDecimal highestweeklyyield) {
        this.highestweeklyyield = highestweeklyyield;
    }
}

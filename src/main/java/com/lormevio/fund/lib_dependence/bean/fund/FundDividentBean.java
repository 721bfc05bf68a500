/*
 * Holds one record of a BigDecimal per-unit amount and six String fields, each read and written
 * through a getter and setter that return or store the value unchanged. Dates and flags stay as
 * text, so the class does no parsing, comparison or validation of them, and any field never set is
 * null.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class FundDividentBean {

    /**
     * Accessor names follow each field's spelling exactly: dividendperunit sits beside fields
     * spelled "divident", so search for both spellings when tracing usages.
     */
    private BigDecimal dividendperunit;
    private String dividentdate;
    private String firstdividentflag;
    private String registrationdate;
    /**
     * These flags are Strings, not booleans, so a caller has to compare the text, and a null value
     * is possible.
     */
    private String showdividentflag;
    private String xrdate;
    private String xrtype;

    public String getXrtype() {
        return xrtype;
    }

    public void setXrtype(String xrtype) {
        this.xrtype = xrtype;
    }

    public String getShowdividentflag() {
        return showdividentflag;
    }

    public void setShowdividentflag(String showdividentflag) {
        this.showdividentflag = showdividentflag;
    }

    public BigDecimal getDividendperunit() {
        return dividendperunit;
    }

    public void setDividendperunit(BigDecimal dividendperunit) {
        this.dividendperunit = dividendperunit;
    }

    public String getDividentdate() {
        return dividentdate;
    }

    public void setDividentdate(String dividentdate) {
        this.dividentdate = dividentdate;
    }

    public String getFirstdividentflag() {
        return firstdividentflag;
    }

    public void setFirstdividentflag(String firstdividentflag) {
        this.firstdividentflag = firstdividentflag;
    }

    public String getRegistrationdate() {
        return registrationdate;
    }

    public void setRegistrationdate(String registrationdate) {
        this.registrationdate = registrationdate;
    }

    public String getXrdate() {
        return xrdate;
    }

    public void setXrdate(String xrdate) {
        this.xrdate = xrdate;
    }
}

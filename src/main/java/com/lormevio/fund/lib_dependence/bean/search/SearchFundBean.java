/*
 * Describes one fund search result with codes, names, type strings, two return figures held as
 * BigDecimal and two boolean flags. All of them are set and read through plain accessors without
 * validation.
 */
package com.lormevio.fund.lib_dependence.bean.search;

import java.math.BigDecimal;

public class SearchFundBean {

    private String allowBusin;
    /**
     * Both return figures are null until set, while innerCode defaults to 0. An unset rate
     * therefore shows up as null and cannot be mistaken for a zero rate.
     */
    private BigDecimal annualizedRRInSingleWeek;
    private String fundSubType;
    private int innerCode;
    private String chiNameAbbr;
    private String secuCode;
    private String fundType;
    /**
     * This field's accessors are getRRInSingleMonth and setRRInSingleMonth. JavaBeans
     * introspection leaves a name that starts with two capitals unchanged, so the property is seen
     * as RRInSingleMonth rather than matching the field name rRInSingleMonth.
     */
    private BigDecimal rRInSingleMonth;
    /**
     * selectBySelf and consign use is-prefixed getters, which give the property names selectBySelf
     * and consign.
     */
    private boolean selectBySelf;
    private boolean consign;

    public String getAllowBusin() {
        return allowBusin;
    }

    public void setAllowBusin(String allowBusin) {
        this.allowBusin = allowBusin;
    }

    public BigDecimal getAnnualizedRRInSingleWeek() {
        return annualizedRRInSingleWeek;
    }

    public void setAnnualizedRRInSingleWeek(BigDecimal annualizedRRInSingleWeek) {
        this.annualizedRRInSingleWeek = annualizedRRInSingleWeek;
    }

    public String getFundSubType() {
        return fundSubType;
    }

    public void setFundSubType(String fundSubType) {
        this.fundSubType = fundSubType;
    }

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public String getChiNameAbbr() {
        return chiNameAbbr;
    }

    public void setChiNameAbbr(String chiNameAbbr) {
        this.chiNameAbbr = chiNameAbbr;
    }

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public BigDecimal getRRInSingleMonth() {
        return rRInSingleMonth;
    }

    public void setRRInSingleMonth(BigDecimal rRInSingleMonth) {
        this.rRInSingleMonth = rRInSingleMonth;
    }

    public boolean isSelectBySelf() {
        return selectBySelf;
    }

    public void setSelectBySelf(boolean selectBySelf) {
        this.selectBySelf = selectBySelf;
    }

    public boolean isConsign() {
        return consign;
    }

    public void setConsign(boolean consign) {
        this.consign = consign;
    }
}

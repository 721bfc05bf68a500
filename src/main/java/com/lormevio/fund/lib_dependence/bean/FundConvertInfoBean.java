/*
 * Carries four String values, each exposed by a plain getter and setter that store or return the
 * value as given, with no checks.
 */
package com.lormevio.fund.lib_dependence.bean;

public class FundConvertInfoBean{

    /**
     * conversionRate is kept as a String, not a number, so any arithmetic needs the caller to
     * parse it and handle a null or malformed value.
     */
    private String conversionRate;
    private String prodCodeName;
    /**
     * Both date fields are raw Strings; nothing here parses, validates or orders them.
     */
    private String convertDate;
    private String convertSuccessDate;

    public String getConversionRate() {
        return conversionRate;
    }

    public void setConversionRate(String conversionRate) {
        this.conversionRate = conversionRate;
    }

    public String getProdCodeName() {
        return prodCodeName;
    }

    public void setProdCodeName(String prodCodeName) {
        this.prodCodeName = prodCodeName;
    }

    public String getConvertDate() {
        return convertDate;
    }

    public void setConvertDate(String convertDate) {
        this.convertDate = convertDate;
    }

    public String getConvertSuccessDate() {
        return convertSuccessDate;
    }

    public void setConvertSuccessDate(String convertSuccessDate) {
        this.convertSuccessDate = convertSuccessDate;
    }
}

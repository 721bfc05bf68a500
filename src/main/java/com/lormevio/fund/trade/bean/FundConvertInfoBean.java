/*
 * Holds one fund-conversion entry: rate, product name and two dates. All are kept as strings with
 * plain accessors and no parsing or checks.
 */
package com.lormevio.fund.trade.bean;

/**
 * 类描述：可转换同公司同类型的基金 的bean 对象
 */
public class FundConvertInfoBean {


    /**
     * conversionRate : 0.1%
     * prodCodeName : 益民中证500指数A
     */

    private String conversionRate;
    private String prodCodeName;
    private String convertDate;
    private String convertSuccessDate;

    /**
     * The rate stays a display string, as in the sample "0.1%", so it must be parsed before any
     * arithmetic.
     */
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

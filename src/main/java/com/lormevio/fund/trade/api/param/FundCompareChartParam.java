/*
 * Request fields for a fund comparison chart: a period string, expected to be one of the DATE_
 * constants, and a fundCodes string.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 基金对比图表参数
 */
public class FundCompareChartParam {

    /**
     * These period strings are identical to the DATE_ constants in FundDetailChart, so both chart
     * requests send the same period words.
     */
    public static final String DATE_ONE_MONTH = "oneMonths";

    public static final String DATE_THREE_MONTH = "threeMonths";

    public static final String DATE_SIX_MONTH = "sixMonths";

    public static final String DATE_ONE_YEAR = "oneYears";

    private String dateType;

    private String fundCodes;

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getFundCodes() {
        return fundCodes;
    }

    public void setFundCodes(String fundCodes) {
        this.fundCodes = fundCodes;
    }
}

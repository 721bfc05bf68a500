/*
 * Pairs a dateType string with fundCodes. The DATE_ constants give the text forms of dateType, but
 * setDateType accepts any string without checking it against them.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class FundCompareChartParam {
    /**
     * dateType values: oneMonths, threeMonths, sixMonths, oneYears
     */
    public static final String DATE_ONE_MONTH = "oneMonths";
    public static final String DATE_THREE_MONTH = "threeMonths";
    public static final String DATE_SIX_MONTH = "sixMonths";
    public static final String DATE_ONE_YEAR = "oneYears";

    /**
     * dateType : string
     * fundCodes : 000001,000002
     */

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

    /**
     * Stores the whole comma-joined code list as one String, and nothing here splits or counts it.
     */
    public void setFundCodes(String fundCodes) {
        this.fundCodes = fundCodes;
    }
}

/*
 * Groups string codes for charts with the String fields planno, clientid, templateType, chartType,
 * dateType and fundCode, each null until set and reached through plain accessors. The constants
 * are grouped by name prefix, and several groups reuse the same values, so "0" is
 * TEMPLATE_TYPE_NET_WORTH, TYPE_SEVEN_DAY_INCOME and TYPE_INCOME at once. A code value alone
 * therefore does not tell which group it came from.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class FundDetailChart {

    /**
     * The TEMPLATE_TYPE_ codes are "0", "1" and "2" but are declared out of order: year income is
     * "1" and net worth is "0".
     */
    public static final String TEMPLATE_TYPE_YEAR_INCOME = "1";
    public static final String TEMPLATE_TYPE_NET_WORTH = "0";

    public static final String TEMPLATE_TYPE_NEW_ESTABLISH = "2";


    /**
     * 七日年化收益率
     */
    public static final String TYPE_SEVEN_DAY_INCOME = "0";

    /**
     * 万份收益曲线
     */
    public static final String TYPE_TEN_THOUSAND_PERTION_INCOME = "1";




    /**
     * 累计收益率
     */
    public static final String TYPE_INCOME = "0";
    /**
     * 净值
     */
    public static final String TYPE_NET_WORTH = "1";
    /**
     * 日涨幅
     */
    public static final String TYPE_DAILY_INCREASE = "2";

    /**
     * These four strings equal the DATE_ constants in FundCompareChartParam one for one, so either
     * set yields the same text.
     */
    public static final String DATE_ONE_MONTH = "oneMonths";
    public static final String DATE_THREE_MONTH = "threeMonths";
    public static final String DATE_SIX_MONTH = "sixMonths";
    public static final String DATE_ONE_YEAR = "oneYears";


    /**
     * planno : string
     * clientid : string
     * templateType : string
     * chartType : 0
     * dateType : string
     * fundCode : string
     */

    private String planno;
    private String clientid;
    private String templateType;
    private String chartType;
    private String dateType;
    private String fundCode;

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public String getChartType() {
        return chartType;
    }

    /**
     * chartType is a String even though the field list shows 0, so codes are passed as text like
     * "0".
     */
    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    public String getDateType() {
        return dateType;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

/*
 * Request fields for a single fund's detail chart, together with the string codes that chartType,
 * dateType and templateType accept. fundCode, planno and clientid identify the fund, the plan and
 * the login client. All fields are plain strings that stay null until set.
 */
package com.lormevio.fund.trade.api.param;

public class FundDetailChart {

    /**
     * Codes from different groups share values: TYPE_INCOME and TYPE_SEVEN_DAY_INCOME are both
     * "0", and TYPE_NET_WORTH and TYPE_TEN_THOUSAND_PERTION_INCOME are both "1". The string alone
     * does not say which meaning is intended; that depends on the kind of fund the chart is for.
     */
    public static final String TYPE_INCOME = "0";

    public static final String TYPE_NET_WORTH = "1";

    public static final String TYPE_SEVEN_DAY_INCOME = "0";

    public static final String TYPE_TEN_THOUSAND_PERTION_INCOME = "1";

    /**
     * Template codes "0" to "2" form their own set and belong in templateType, not chartType, even
     * though their values overlap the chart type codes.
     */
    public static final String TEMPLATE_TYPE_NET_WORTH = "0";

    public static final String TEMPLATE_TYPE_YEAR_INCOME = "1";

    public static final String TEMPLATE_TYPE_NEW_ESTABLISH = "2";

    public static final String DATE_ONE_MONTH = "oneMonths";

    public static final String DATE_THREE_MONTH = "threeMonths";

    public static final String DATE_SIX_MONTH = "sixMonths";

    public static final String DATE_ONE_YEAR = "oneYears";

    /**
     * Takes "2", the next chartType value after "0" and "1".
     */
    public static final String TYPE_DAILY_INCREASE = "2";

    private String fundCode;

    /**
     * 数据类型，见{@link FundDetailChart#TYPE_INCOME}、{@link FundDetailChart#TYPE_NET_WORTH}、
     * {@link FundDetailChart#TYPE_DAILY_INCREASE}
     */
    private String chartType;

    /**
     * 日期类型，见{@link FundDetailChart#DATE_ONE_MONTH}
     */
    private String dateType;

    private String planno;

    /**
     * 登录客户号
     */
    private String clientid;

    /**
     * 图表类型
     */
    private String templateType;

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

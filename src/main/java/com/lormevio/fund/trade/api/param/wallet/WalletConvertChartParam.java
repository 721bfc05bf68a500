/*
 * Request payload for a fund chart, selected by chart type, date type, fund code and template
 * type; all four are Strings that the setters store unchecked.
 */
package com.lormevio.fund.trade.api.param.wallet;

public class WalletConvertChartParam {
    //图表类型
    private String chartType;
    //日期类型
    private String dateType;
    //基金代码
    private String fundCode;
    //模板类型
    private String templateType;

    public String getChartType() {
        return chartType;
    }

    public void setChartType(String chartType) {
        this.chartType = chartType;
    }

    /**
     * dateType holds whatever String the caller sets, and no date range is computed here.
     */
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

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}

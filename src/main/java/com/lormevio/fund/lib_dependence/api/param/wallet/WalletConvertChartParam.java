/*
 * Holds four string settings for a wallet chart request, namely chart type, date type, fund code
 * and template type, each with a getter and setter.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

public class WalletConvertChartParam {
    /**
     * No field here has a default or a check; each is null until set and accepts any string.
     */
    private String chartType;
    private String dateType;
    private String fundCode;
    private String templateType;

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

    public String getTemplateType() {
        return templateType;
    }

    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }
}

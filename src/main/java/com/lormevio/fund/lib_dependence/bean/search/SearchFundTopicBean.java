/*
 * Plain holder pairing a searched theme's id and name with the name and one-month rate of its top
 * earning product; the accessors only store and return.
 */
package com.lormevio.fund.lib_dependence.bean.search;

import java.math.BigDecimal;

/**
 * A theme found by search with its best fund of the month.
 */
public class SearchFundTopicBean {

    private String labelId;
    private String labelName;
    private String topIncomeProdName;
    /**
     * BigDecimal keeps the rate's decimal digits exact; it is null until set, so code that formats
     * it needs a null check.
     */
    private BigDecimal topIncomeRateOfOneMonth;

    public String getLabelId() {
        return labelId;
    }

    public void setLabelId(String labelId) {
        this.labelId = labelId;
    }

    public String getLabelName() {
        return labelName;
    }

    public void setLabelName(String labelName) {
        this.labelName = labelName;
    }

    public String getTopIncomeProdName() {
        return topIncomeProdName;
    }

    public void setTopIncomeProdName(String topIncomeProdName) {
        this.topIncomeProdName = topIncomeProdName;
    }

    public BigDecimal getTopIncomeRateOfOneMonth() {
        return topIncomeRateOfOneMonth;
    }

    public void setTopIncomeRateOfOneMonth(BigDecimal topIncomeRateOfOneMonth) {
        this.topIncomeRateOfOneMonth = topIncomeRateOfOneMonth;
    }
}

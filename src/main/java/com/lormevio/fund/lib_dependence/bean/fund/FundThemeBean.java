/*
 * Pairs a theme name and id with a BigDecimal yield rate; all three start null and are set and
 * read through plain accessors.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * 带主题的基金收益
 */
public class FundThemeBean {
    /**
     * Null until set, so display code must handle a missing rate.
     */
    private BigDecimal yieldRate;
    private String fundTheme;
    private  String id;

    public BigDecimal getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(BigDecimal yieldRate) {
        this.yieldRate = yieldRate;
    }

    public String getFundTheme() {
        return fundTheme;
    }

    public void setFundTheme(String fundTheme) {
        this.fundTheme = fundTheme;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}

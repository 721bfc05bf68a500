/*
 * Holds one fund tied to a theme: its code and name, its position and its yieldRate.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * A fund of a theme with its position and yield.
 */
public class ThemeRelatedFundBean {

    private String fundCode;
    private String fundName;
    /**
     * position and yieldRate are BigDecimal, so decimal digits stay exact. Both are null when not
     * set, so readers must check them before formatting.
     */
    private BigDecimal position;
    private BigDecimal yieldRate;

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundName() {
        return fundName;
    }

    public void setFundName(String fundName) {
        this.fundName = fundName;
    }

    public BigDecimal getPosition() {
        return position;
    }

    public void setPosition(BigDecimal position) {
        this.position = position;
    }

    public BigDecimal getYieldRate() {
        return yieldRate;
    }

    public void setYieldRate(BigDecimal yieldRate) {
        this.yieldRate = yieldRate;
    }
}

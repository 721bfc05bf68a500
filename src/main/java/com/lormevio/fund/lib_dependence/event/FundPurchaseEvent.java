/*
 * Carries the fund code of the order, which the only constructor requires and setFundCode can
 * replace.
 */
package com.lormevio.fund.lib_dependence.event;

/**
 * 买入单发出成功后
 */
public class FundPurchaseEvent {
    private String fundCode;

    public FundPurchaseEvent(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

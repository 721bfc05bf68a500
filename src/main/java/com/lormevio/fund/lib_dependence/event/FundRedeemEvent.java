/*
 * Carries the fund code of the order, which the only constructor requires and setFundCode can
 * replace.
 */
package com.lormevio.fund.lib_dependence.event;

/**
 * 赎回单发成功事件
 */
public class FundRedeemEvent {
    private String fundCode;

    public FundRedeemEvent(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

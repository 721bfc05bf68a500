/*
 * Event holding a single fund code, given at construction and replaceable through the setter, with
 * no validation.
 */
package com.lormevio.fund.trade.event;

/**
 * 基金赎回
 */
public class FundRedeemEvent {

    private String fundCode;

    public FundRedeemEvent(String fundCode){
        this.fundCode = fundCode;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

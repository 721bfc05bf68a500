/*
 * Event carrying one fund code string passed to its only constructor. Null or empty codes are not
 * rejected.
 */
package com.lormevio.fund.trade.event;

/**
 * 基金购买
 */
public class FundPurchaseEvent {

    private String fundCode;

    public FundPurchaseEvent(String fundCode){
        this.fundCode = fundCode;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

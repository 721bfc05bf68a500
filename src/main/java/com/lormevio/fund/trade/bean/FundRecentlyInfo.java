/*
 * Holds two strings for one money-fund list entry, the fund type value and the buy and sell state,
 * with plain accessors.
 */
package com.lormevio.fund.trade.bean;

/**
 * name: 货币基金列表的bean
 */
public class FundRecentlyInfo {
    private String fundtypevalue;

    private String buySellState;

    public String getFundtypevalue() {
        return fundtypevalue;
    }

    public void setFundtypevalue(String fundtypevalue) {
        this.fundtypevalue = fundtypevalue;
    }

    public String getBuySellState() {
        return buySellState;
    }

    public void setBuySellState(String buySellState) {
        this.buySellState = buySellState;
    }
}

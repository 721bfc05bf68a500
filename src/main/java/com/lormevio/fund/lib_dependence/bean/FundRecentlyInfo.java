/*
 * Base class holding two String fields, fundtypevalue and buySellState, which
 * NetWorthFundRecentlyInfo inherits along with their plain getters and setters.
 */
package com.lormevio.fund.lib_dependence.bean;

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

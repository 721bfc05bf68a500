/*
 * Event carrying the code of the fund whose setting changed. The only constructor requires the
 * code but does not reject null.
 */
package com.lormevio.fund.trade.event;

/**
 * 分红方式变更
 */
public class BoundsTypeChangeEvent {

    private String fundCode;

    public BoundsTypeChangeEvent(String fundCode){
        this.fundCode = fundCode;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

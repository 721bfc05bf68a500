/*
 * Event that carries one fund code, given to the only constructor and replaceable through
 * setFundCode.
 */
package com.lormevio.fund.lib_dependence.event;

public class BoundsTypeChangeEvent {
    private String fundCode;

    public BoundsTypeChangeEvent(String fundCode) {
        this.fundCode = fundCode;
    }

    public String getFundCode() {
        return fundCode;
    }

    public void setFundCode(String fundCode) {
        this.fundCode = fundCode;
    }
}

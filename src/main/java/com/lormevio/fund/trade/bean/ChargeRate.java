/*
 * Holds two preformatted redemption-fee description strings as plain getter and setter pairs, with
 * no parsing of the tiers or percentages they contain.
 */
package com.lormevio.fund.trade.bean;

/**
 * @description 赎回费用
 */
public class ChargeRate {

    /**
     * chargeratedes : 大于等于0，小于7天：1.7059%
     * divintervaldes : 大于等于730天：0.3462%
     */

    private String chargeratedes;
    private String divintervaldes;

    public String getChargeratedes() {
        return chargeratedes;
    }

    public void setChargeratedes(String chargeratedes) {
        this.chargeratedes = chargeratedes;
    }

    public String getDivintervaldes() {
        return divintervaldes;
    }

    public void setDivintervaldes(String divintervaldes) {
        this.divintervaldes = divintervaldes;
    }
}

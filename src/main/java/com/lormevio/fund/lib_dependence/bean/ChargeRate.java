/*
 * Holds two String values, chargeratedes and divintervaldes, each read and written through a plain
 * getter and setter with no checks.
 */
package com.lormevio.fund.lib_dependence.bean;

public class ChargeRate {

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

/*
 * Pairs a chargeRateType string with a list of PurchaseRateItem entries; the list reference is
 * stored and returned as is, and it is null until set.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.util.List;

public class ChargeRateInfoBean {

    private String chargeRateType;
    private List<PurchaseRateItem> chargeRateList;

    public String getChargeRateType() {
        return chargeRateType;
    }

    public void setChargeRateType(String chargeRateType) {
        this.chargeRateType = chargeRateType;
    }

    public List<PurchaseRateItem> getChargeRateList() {
        return chargeRateList;
    }

    public void setChargeRateList(List<PurchaseRateItem> chargeRateList) {
        this.chargeRateList = chargeRateList;
    }


}

/*
 * Extends TradeRule with a list of redemption fee tiers; the setter stores the caller's list
 * reference as given.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.util.List;

public class RedeemRule extends TradeRule {
    private List<RedeemRateItem> chargeRateList;

    public List<RedeemRateItem> getChargeRateList() {
        return chargeRateList;
    }

    public void setChargeRateList(List<RedeemRateItem> chargeRateList) {
        this.chargeRateList = chargeRateList;
    }
}

/*
 * Holds one redemption fee tier: a holding-period label, plus a rate kept both as a BigDecimal and
 * as display text.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

public class RedeemRateItem {
    private String holdDateDisplay;
    /**
     * The numeric and display rates are set independently, so changing one leaves the other as it
     * was.
     */
    private BigDecimal rawRate;

    private String rawRateDisplay;

    public String getHoldDateDisplay() {
        return holdDateDisplay;
    }

    public void setHoldDateDisplay(String holdDateDisplay) {
        this.holdDateDisplay = holdDateDisplay;
    }

    public String getRawRateDisplay() {
        return rawRateDisplay;
    }

    public void setRawRateDisplay(String rawRateDisplay) {
        this.rawRateDisplay = rawRateDisplay;
    }

    public BigDecimal getRawRate() {
        return rawRate;
    }

    public void setRawRate(BigDecimal rawRate) {
        this.rawRate = rawRate;
    }
}

/*
 * Holds wallet settings: a product count and two BigDecimal amounts, a recommended recharge amount
 * and a minimum.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

import java.math.BigDecimal;

public class WalletArgsBean {

    /**
     * A primitive int, so an unset count reads as 0, while the BigDecimal fields read as null
     * until set.
     */
    private int coinpurseprodnum;
    private BigDecimal recommendrechargeamount;

    private BigDecimal minentrust;

    public int getCoinpurseprodnum() {
        return coinpurseprodnum;
    }

    public void setCoinpurseprodnum(int coinpurseprodnum) {
        this.coinpurseprodnum = coinpurseprodnum;
    }

    public BigDecimal getRecommendrechargeamount() {
        return recommendrechargeamount;
    }

    public void setRecommendrechargeamount(BigDecimal recommendrechargeamount) {
        this.recommendrechargeamount = recommendrechargeamount;
    }

    public BigDecimal getMinentrust() {
        return minentrust;
    }

    public void setMinentrust(BigDecimal minentrust) {
        this.minentrust = minentrust;
    }
}

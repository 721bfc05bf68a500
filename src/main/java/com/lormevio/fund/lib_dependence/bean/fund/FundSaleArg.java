/*
 * Holds sale charge details for a fund as plain fields with getters and setters: date strings,
 * maximum and minimum charge rates kept as strings, an int minimum entrust amount, and a list of
 * ChargeRate entries.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import com.lormevio.fund.lib_dependence.bean.ChargeRate;

import java.util.List;

/**
 *详细的销售佣金费用
 */
public class FundSaleArg {
    private String funddate;
    private String maxchargerate;
    private String minchargerate;
    /**
     * This is an int, unlike the BigDecimal minentrust in FundSaleBaseInfoBean, so it cannot hold
     * fractional amounts and reads 0 rather than null when never set.
     */
    private int minentrust ;
    private String navdate;
    private List<ChargeRate> chargerates;

    public String getFunddate() {
        return funddate;
    }

    public void setFunddate(String funddate) {
        this.funddate = funddate;
    }

    public String getMaxchargerate() {
        return maxchargerate;
    }

    public void setMaxchargerate(String maxchargerate) {
        this.maxchargerate = maxchargerate;
    }

    public String getMinchargerate() {
        return minchargerate;
    }

    public void setMinchargerate(String minchargerate) {
        this.minchargerate = minchargerate;
    }

    public int getMinentrust() {
        return minentrust;
    }

    public void setMinentrust(int minentrust) {
        this.minentrust = minentrust;
    }

    public String getNavdate() {
        return navdate;
    }

    public void setNavdate(String navdate) {
        this.navdate = navdate;
    }

}

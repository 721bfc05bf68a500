/*
 * Holds a fund's latest nav and dailygrowthrate as BigDecimal, so their decimal digits stay exact,
 * and navdate as a long.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.math.BigDecimal;

/**
 * Latest net worth of a fund.
 */
public class NetWorthFundIncomeBean {

    private BigDecimal nav;
    /**
     * navdate starts at 0 and the BigDecimal fields start null when they are not set.
     */
    private long navdate;
    private BigDecimal dailygrowthrate;

    public BigDecimal getNav() {
        return nav;
    }

    public void setNav(BigDecimal nav) {
        this.nav = nav;
    }

    public long getNavdate() {
        return navdate;
    }

    public void setNavdate(long navdate) {
        this.navdate = navdate;
    }

    public BigDecimal getDailygrowthrate() {
        return dailygrowthrate;
    }

    public void setDailygrowthrate(BigDecimal dailygrowthrate) {
        this.dailygrowthrate = dailygrowthrate;
    }
}

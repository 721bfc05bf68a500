/*
 * Describes a fund's sale information: it inherits the five purchase limits from
 * FundSaleBaseInfoBean and adds dates, charge rate bounds, a product name, a trade time and a list
 * of ChargeratesBean charge rate descriptions. Every value is stored as given, with no parsing or
 * checks.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

import java.util.List;

/**
 * 基金销售信息
 */
public class FundSaleInfo extends FundSaleBaseInfoBean{
    private String funddate;
    /**
     * The rate bounds are strings, not numbers, so any numeric comparison needs parsing by the
     * caller.
     */
    private String maxchargerate;
    private String minchargerate;
    private String navdate;
    private String prodname;
    private String tradetime;
    /**
     * Null until set; the getter returns the stored list itself, so changes made through it show
     * up in this instance.
     */
    private List<ChargeratesBean> chargerates;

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

    public String getNavdate() {
        return navdate;
    }

    public void setNavdate(String navdate) {
        this.navdate = navdate;
    }

    public List<ChargeratesBean> getChargerates() {
        return chargerates;
    }

    public void setChargerates(List<ChargeratesBean> chargerates) {
        this.chargerates = chargerates;
    }

    public String getProdname() {
        return prodname;
    }

    public void setProdname(String prodname) {
        this.prodname = prodname;
    }

    public String getTradetime() {
        return tradetime;
    }

    public void setTradetime(String tradetime) {
        this.tradetime = tradetime;
    }

    /**
     * One charge rate row made of two strings; as the sample above shows, the rate text and the
     * interval value are both kept unparsed.
     */
    public static class ChargeratesBean {
        /**
         * chargeratedes : 1%,（申购金额＜1000）
         * divintervaldes : 10000000000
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
}

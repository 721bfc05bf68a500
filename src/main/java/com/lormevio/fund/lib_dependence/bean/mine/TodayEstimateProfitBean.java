/*
 * Pairs a fund code and product name with an estimated profit amount and a boolean flag, all
 * stored as plain fields with unchecked accessors.
 */
package com.lormevio.fund.lib_dependence.bean.mine;

import java.math.BigDecimal;

public class TodayEstimateProfitBean {
    private String fundcode;
    private String productname;
    /**
     * estimateProfit stays null until set, and qd2flag defaults to false. Because its getter is
     * isQd2flag, bean introspection exposes that flag as qd2flag.
     */
    private BigDecimal estimateProfit;
    private boolean qd2flag;

    public String getFundcode() {
        return fundcode;
    }

    public void setFundcode(String fundcode) {
        this.fundcode = fundcode;
    }

    public String getProductname() {
        return productname;
    }

    public void setProductname(String productname) {
        this.productname = productname;
    }

    public BigDecimal getEstimateProfit() {
        return estimateProfit;
    }

    public void setEstimateProfit(BigDecimal estimateProfit) {
        this.estimateProfit = estimateProfit;
    }

    public boolean isQd2flag() {
        return qd2flag;
    }

    public void setQd2flag(boolean qd2flag) {
        this.qd2flag = qd2flag;
    }
}

/*
 * Mutable holder for a list of fund codes and three string fields, each read and written through a
 * plain getter and setter with no checks or defaults.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import java.util.List;

public class SelfChooseParam {

    /**
     * The setter keeps the list reference it is given, so later changes the caller makes through
     * that same list show up here; it stays null until set.
     */
    private List<String> fundcodes;
    private String estimateordertype;
    private String clientid;
    private String ordertype;

    public List<String> getFundcodes() {
        return fundcodes;
    }

    public void setFundcodes(List<String> fundcodes) {
        this.fundcodes = fundcodes;
    }

    public String getEstimateordertype() {
        return estimateordertype;
    }

    public void setEstimateordertype(String estimateordertype) {
        this.estimateordertype = estimateordertype;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getOrdertype() {
        return ordertype;
    }

    public void setOrdertype(String ordertype) {
        this.ordertype = ordertype;
    }
}

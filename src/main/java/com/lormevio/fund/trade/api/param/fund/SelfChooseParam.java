/*
 * Holds a client id, a list of fund codes and two order-type strings for a self-chosen fund
 * request.
 */
package com.lormevio.fund.trade.api.param.fund;

import java.util.List;

public class SelfChooseParam {
    private List<String> fundcodes;
    private String estimateordertype;
    private String clientid;
    private String ordertype;

    public List<String> getFundcodes() {
        return fundcodes;
    }

    /**
     * Keeps the caller's List reference rather than a copy, so later changes to that list show
     * through the getter; null is accepted too.
     */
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

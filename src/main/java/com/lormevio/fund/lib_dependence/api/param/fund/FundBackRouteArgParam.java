/*
 * Holds the client id and product code for the lookup; both are stored as given.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Asks for the redeem back routes of a client's fund.
 */
public class FundBackRouteArgParam {

    private String clientid;
    private String productcode;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }
}

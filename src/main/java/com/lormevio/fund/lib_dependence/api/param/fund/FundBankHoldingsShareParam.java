/*
 * Holds the client id and product code whose shares are asked for; both are stored as given.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Asks for a client's shares of a fund per bank card.
 */
public class FundBankHoldingsShareParam {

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

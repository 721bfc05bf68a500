/*
 * Pairs clientid and prodcode; both start null, and the setters store any value, empty strings
 * included, without checks.
 */
package com.lormevio.fund.trade.api.param.fund;

public class IsAddedToSelfChooseParam {
    private String clientid;
    private String prodcode;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }
}

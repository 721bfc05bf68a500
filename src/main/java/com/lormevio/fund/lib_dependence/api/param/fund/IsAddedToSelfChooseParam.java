/*
 * Asks whether a product is already on a client's self-chosen list; both keys use the lower-case
 * clientid and prodcode property names.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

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

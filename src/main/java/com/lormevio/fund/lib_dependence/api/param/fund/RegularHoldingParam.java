/*
 * Pairs a client with a product code to look up that client's holding; both fields stay null until
 * set.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class RegularHoldingParam {
    private String clientId;
    private String prodCode;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}

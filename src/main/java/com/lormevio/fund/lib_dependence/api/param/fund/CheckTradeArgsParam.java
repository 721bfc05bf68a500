/*
 * Names a client and a product whose trade arguments are to be checked; both stay null until set.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class CheckTradeArgsParam {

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

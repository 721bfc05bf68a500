/*
 * Holds a client id and product code pair as a mutable bean; both fields start null and the
 * setters accept any value unchecked.
 */
package com.lormevio.fund.trade.api.param.fund;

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

/*
 * Pairs a client id with a product code as two plain strings, set and read through setters and
 * getters with no checks on either.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

public class DefaultRechargeFundSettingsParam {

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

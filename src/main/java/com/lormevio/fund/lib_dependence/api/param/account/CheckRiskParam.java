/*
 * Holds clientId, prodCode and businCode Strings, all null until set. businCode is marked with the
 * FundBusinessCode.Field annotation.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

import com.lormevio.fund.lib_dependence.app.protocol.FundBusinessCode;

public class CheckRiskParam {


    /**
     * clientId : string
     * prodCode : string
     * businCode : string
     */

    private String clientId;
    private String prodCode;
    @FundBusinessCode.Field
    private String businCode;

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

    public String getBusinCode() {
        return businCode;
    }

    /**
     * The parameter repeats the field's FundBusinessCode.Field annotation, so the setter's input
     * carries the same marking as the stored field.
     */
    public void setBusinCode(@FundBusinessCode.Field String businCode) {
        this.businCode = businCode;
    }
}

/*
 * Holds a product code and a type string for the lookup; both are stored as given.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Asks for funds related to a fund.
 */
public class QueryRelativeFundParam {

    private String prodcode;
    private String type;

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

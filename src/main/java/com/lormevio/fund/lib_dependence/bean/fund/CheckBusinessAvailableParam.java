/*
 * Parameter holder with a business code and a product code, both plain strings stored and returned
 * unchanged.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

public class CheckBusinessAvailableParam {
    private String busincode;
    private String productcode;

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }
}

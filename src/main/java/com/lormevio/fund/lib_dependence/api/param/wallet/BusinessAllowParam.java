/*
 * Pairs a business type code with a product code, both plain strings, each exposed through one
 * getter and one setter.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

public class BusinessAllowParam {
    private String busincode;//交易、业务类型
    private String productcode;//产品代码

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

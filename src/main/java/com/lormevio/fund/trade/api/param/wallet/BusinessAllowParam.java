/*
 * Two-field payload of a business code and a fund code; the setters store values unchecked, so
 * unset fields stay null.
 */
package com.lormevio.fund.trade.api.param.wallet;

public class BusinessAllowParam {
    //业务类型
    private String busincode;
    //基金代码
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

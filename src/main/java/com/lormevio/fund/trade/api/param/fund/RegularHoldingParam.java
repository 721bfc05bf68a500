/*
 * Identifies one client and one product for a holding-history request; both fields are unchecked
 * Strings that start null.
 */
package com.lormevio.fund.trade.api.param.fund;

/**
 * 持有历史列表 参数 实体类
 */
public class RegularHoldingParam {
    /**
     * 用户号
     */
    private String clientId;
    /**
     * 产品代码
     */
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

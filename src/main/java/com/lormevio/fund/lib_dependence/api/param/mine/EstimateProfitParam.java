/*
 * Holds a client identifier, a product code and a flag, each with a plain getter and setter.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

public class EstimateProfitParam {
    private String clientid;//ANDROID客户标识
    private String prodcode;//产品代码
    /**
     * A primitive boolean, so it defaults to false when never set and can never be null, unlike
     * the two string fields.
     */
    private boolean valuationFlag;//是否使用估值计算

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

    public boolean isValuationFlag() {
        return valuationFlag;
    }

    public void setValuationFlag(boolean valuationFlag) {
        this.valuationFlag = valuationFlag;
    }
}

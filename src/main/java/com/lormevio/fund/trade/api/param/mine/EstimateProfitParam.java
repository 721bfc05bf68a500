/*
 * Mutable request payload of a client id, a fund code and a flag, which AssetsApi wraps in BaseReq
 * for both getEstimateProfit and getEstimateList.
 */
package com.lormevio.fund.trade.api.param.mine;

public class EstimateProfitParam {

    //客户号
    private String clientid;

    //基金代码
    private String prodcode;

    //是否包括估值点
    private boolean valuationFlag;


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

    /**
     * A primitive boolean, so it reads false until set and can never be null.
     */
    public boolean isValuationFlag() {
        return valuationFlag;
    }

    public void setValuationFlag(boolean valuationFlag) {
        this.valuationFlag = valuationFlag;
    }
}

/*
 * Holds the client, platform channel and product for an asset-estimate request as mutable
 * properties.
 */
package com.lormevio.fund.trade.api.param.fund;

public class GetEstimateAssetsParam {
    private String clientid;
    private String platformChannelNo;
    private String prodcode;
    /**
     * Primitive boolean, so it is false unless set to true and can never be null; a caller cannot
     * tell a value that was never sent from an explicit false.
     */
    private boolean valuationFlag;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getPlatformChannelNo() {
        return platformChannelNo;
    }

    public void setPlatformChannelNo(String platformChannelNo) {
        this.platformChannelNo = platformChannelNo;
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

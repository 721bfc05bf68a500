/*
 * Requests estimated assets for one client and product on a platform channel, with a flag for
 * whether valuation is included.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class GetEstimateAssetsParam {

    /**
     * clientid  string 客户ID
     * platformChannelNo  string 渠道号
     * prodcode    string 产 品代码
     * valuationFlag   boolean 是否取估值
     */

    private String clientid;
    private String platformChannelNo;
    private String prodcode;
    /**
     * Primitive boolean, so valuation is off until setValuationFlag(true) is called.
     */
    private boolean valuationFlag;

    /**
     * The lower-case clientid and prodcode follow the getter names and differ from the clientId
     * and prodCode used by several sibling params.
     */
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

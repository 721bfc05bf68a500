/*
 * Four independent strings with plain accessors. The class checks none of them, and any left unset
 * stay null.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * Asks for a fund's redeem arguments for a client.
 */
public class FundSaleInfoParam {

    private String productcode;
    private String clientid;
    /**
     * busincode and fundbackroute are free strings here; which values are accepted is not enforced
     * by this class.
     */
    private String busincode;
    private String fundbackroute;

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getFundbackroute() {
        return fundbackroute;
    }

    public void setFundbackroute(String fundbackroute) {
        this.fundbackroute = fundbackroute;
    }
}

/*
 * Mutable payload pairing a client id with the client's chosen payback channel, both plain Strings
 * left null until set.
 */
package com.lormevio.fund.trade.api.param.mine;

public class ForceRedeemBackRouteParam {

    //客户反馈回款渠道
    private String clientbackcapital;

    /**
     * Spelled clientid in lower case, unlike clientId in the chart params.
     */
    private String clientid;

    public String getClientbackcapital() {
        return clientbackcapital;
    }

    public void setClientbackcapital(String clientbackcapital) {
        this.clientbackcapital = clientbackcapital;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}

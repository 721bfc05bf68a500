/*
 * Pairs a client number with the card number that returned funds go to, both unchecked strings
 * exposed through getters and setters.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

public class ForceRedeemBackRouteParam {

    private String clientid;//ANDROID客户编号
    /**
     * Stored verbatim, with no masking or format check in this class.
     */
    private String clientbackcapital;//返还银行卡号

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

/*
 * Pairs a clientid with a tradepassword, both Strings that start null and are returned exactly as
 * set.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class CheckTradePwdParam {


    /**
     * clientid : string
     * tradepassword : string
     */

    private String clientid;
    private String tradepassword;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getTradepassword() {
        return tradepassword;
    }

    /**
     * Stores the value unchanged, and this class does no checks of its own.
     */
    public void setTradepassword(String tradepassword) {
        this.tradepassword = tradepassword;
    }
}

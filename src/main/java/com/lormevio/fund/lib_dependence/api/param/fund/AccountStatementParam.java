/*
 * Holds only the client id, stored as given.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Asks for a client's account statement.
 */
public class AccountStatementParam {

    private String clientid;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}

/*
 * Holds channelno, appsheetserialno and clientid as Strings, each null until set, with plain
 * accessors and no checks.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class SendSignPayParam {


    /**
     * channelno : string
     * appsheetserialno : string
     * clientid : string
     */

    private String channelno;
    private String appsheetserialno;
    private String clientid;

    public String getChannelno() {
        return channelno;
    }

    public void setChannelno(String channelno) {
        this.channelno = channelno;
    }

    public String getAppsheetserialno() {
        return appsheetserialno;
    }

    /**
     * appsheetserialno is text, so a serial number with leading zeros keeps them, and any length
     * is accepted.
     */
    public void setAppsheetserialno(String appsheetserialno) {
        this.appsheetserialno = appsheetserialno;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }
}

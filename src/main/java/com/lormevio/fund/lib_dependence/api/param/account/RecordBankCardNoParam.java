/*
 * Holds bankcode, clientid, csource and mobilephone as Strings, each null until set and returned
 * unchanged. Nothing here checks or links them.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

public class RecordBankCardNoParam {

    /**
     * bankcode : string
     * clientid : string
     * csource : string
     * mobilephone : string
     */

    private String bankcode;
    private String clientid;
    private String csource;
    private String mobilephone;

    public String getBankcode() {
        return bankcode;
    }

    /**
     * bankcode is text, so any leading zeros survive.
     */
    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getCsource() {
        return csource;
    }

    public void setCsource(String csource) {
        this.csource = csource;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    /**
     * The field is mobilephone in lower case, unlike mobilePhone elsewhere, and the accessors
     * getMobilephone and setMobilephone follow that spelling.
     */
    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }
}

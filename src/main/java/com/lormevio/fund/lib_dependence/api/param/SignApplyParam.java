/*
 * Seven strings describing the card holder and the card, stored as given with plain accessors and
 * no validation.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * Asks the bank to send a signing SMS code for a card.
 */
public class SignApplyParam {

    /**
     * The card number is kept as a string, so leading zeros and long digit runs pass through
     * unchanged.
     */
    private String bankcardno;
    private String bankcode;
    private String mobile;
    private String clientid;
    private String clientname;
    /**
     * certificateno and certificatetype are set separately, so keeping the number consistent with
     * its type is left to the caller.
     */
    private String certificateno;
    private String certificatetype;

    public String getBankcardno() {
        return bankcardno;
    }

    public void setBankcardno(String bankcardno) {
        this.bankcardno = bankcardno;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getClientname() {
        return clientname;
    }

    public void setClientname(String clientname) {
        this.clientname = clientname;
    }

    public String getCertificateno() {
        return certificateno;
    }

    public void setCertificateno(String certificateno) {
        this.certificateno = certificateno;
    }

    public String getCertificatetype() {
        return certificatetype;
    }

    public void setCertificatetype(String certificatetype) {
        this.certificatetype = certificatetype;
    }
}

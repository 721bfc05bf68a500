/*
 * Eight strings identifying the client, the card and the code for binding, each stored as given
 * with plain accessors and no checks.
 */
package com.lormevio.fund.lib_dependence.api.param.account;

/**
 * Opens a trade account by binding a bank card.
 */
public class OpenAccountParam {

    private String bankaccount;
    private String bankcode;
    private String certificateNo;
    /**
     * channelno here is separate from BaseReq's channelNo; filling one does not fill the other.
     */
    private String channelno;
    private String clientId;
    private String clientName;
    /**
     * verificationCode is stored as typed; no length or format is enforced here.
     */
    private String verificationCode;
    /**
     * reservedphone is kept apart from any other phone field the request may carry, and the class
     * does not compare the two.
     */
    private String reservedphone;

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankcode() {
        return bankcode;
    }

    public void setBankcode(String bankcode) {
        this.bankcode = bankcode;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public void setCertificateNo(String certificateNo) {
        this.certificateNo = certificateNo;
    }

    public String getChannelno() {
        return channelno;
    }

    public void setChannelno(String channelno) {
        this.channelno = channelno;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getClientName() {
        return clientName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public String getVerificationCode() {
        return verificationCode;
    }

    public void setVerificationCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }

    public String getReservedphone() {
        return reservedphone;
    }

    public void setReservedphone(String reservedphone) {
        this.reservedphone = reservedphone;
    }
}

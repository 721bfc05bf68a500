/*
 * Carries an add-card request as plain strings: card, bank, branch and phone details, the SMS code
 * and clientId. Setters store values as given with no trimming, format or length checks, so
 * validation has to happen before the object is filled. Any field left unset stays null.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

/**
 * Adds a bank card with its SMS code.
 */
public class AddBankCardParam {

    /**
     * Kept as a String rather than a number, so long card numbers and leading zeros are not lost.
     */
    private String bankaccount;
    private String bankcode;
    private String bankname;
    private String branchBank;
    private String reservedphone;
    /**
     * Stored as a String, so leading zeros in the typed code survive.
     */
    private String smsCode;
    private String clientId;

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

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public String getReservedphone() {
        return reservedphone;
    }

    public void setReservedphone(String reservedphone) {
        this.reservedphone = reservedphone;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }
}

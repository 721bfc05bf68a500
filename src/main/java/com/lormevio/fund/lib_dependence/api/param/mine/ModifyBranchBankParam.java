/*
 * Holds the three strings of a branch-change request: bankCardNo names the card, branchBank is the
 * new branch text and joinbankcode is passed alongside unchanged. No field is checked or
 * defaulted, and unset ones stay null.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

/**
 * Sets the branch of a bound bank card.
 */
public class ModifyBranchBankParam {

    private String bankCardNo;
    private String branchBank;
    private String joinbankcode;

    public String getBankCardNo() {
        return bankCardNo;
    }

    public void setBankCardNo(String bankCardNo) {
        this.bankCardNo = bankCardNo;
    }

    public String getBranchBank() {
        return branchBank;
    }

    public void setBranchBank(String branchBank) {
        this.branchBank = branchBank;
    }

    public String getJoinbankcode() {
        return joinbankcode;
    }

    public void setJoinbankcode(String joinbankcode) {
        this.joinbankcode = joinbankcode;
    }
}

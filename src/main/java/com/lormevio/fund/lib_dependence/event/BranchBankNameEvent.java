/*
 * Event that carries a branch bank name and a join bank code. Its three constructors take nothing,
 * the name only, or both, and any value not passed stays null until its setter is called.
 * Receivers must therefore allow for a null join bank code, and a null name too.
 */
package com.lormevio.fund.lib_dependence.event;

public class BranchBankNameEvent {

    private String branchBankName;

    private String joinBankCode;

    public BranchBankNameEvent() {
    }

    public BranchBankNameEvent(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public BranchBankNameEvent(String branchBankName, String joinBankCode) {
        this.branchBankName = branchBankName;
        this.joinBankCode = joinBankCode;
    }

    public String getBranchBankName() {
        return branchBankName;
    }

    public void setBranchBankName(String branchBankName) {
        this.branchBankName = branchBankName;
    }

    public String getJoinBankCode() {
        return joinBankCode;
    }

    public void setJoinBankCode(String joinBankCode) {
        this.joinBankCode = joinBankCode;
    }
}

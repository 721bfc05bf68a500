/*
 * Event carrying a branch bank name and an optional join bank code.
 */
package com.lormevio.fund.trade.event;

public class BranchBankNameEvent {
    private String branchBankName;
    private String joinBankCode;

    /**
     * Constructors leave unset fields null. This form sets neither field, and the one-argument
     * form sets only the name.
     */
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

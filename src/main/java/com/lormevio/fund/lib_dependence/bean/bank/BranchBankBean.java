/*
 * Plain mutable holder for a branch-bank record with three string properties, id, joincode and
 * bankname, each read and written as is with no checks.
 */
package com.lormevio.fund.lib_dependence.bean.bank;

public class BranchBankBean {

    private String id;
    private String joincode;
    private String bankname;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getJoincode() {
        return joincode;
    }

    public void setJoincode(String joincode) {
        this.joincode = joincode;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }
}

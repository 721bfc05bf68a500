/*
 * Plain holder for one account-statement entry: a bill date and description as strings, plus a
 * downloadenable flag that, as a primitive boolean, reads false until set.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

public class AccountStatementBean {

    private String billdate;
    private String billdesc;
    private boolean downloadenable;

    public String getBilldate() {
        return billdate;
    }

    public void setBilldate(String billdate) {
        this.billdate = billdate;
    }

    public String getBilldesc() {
        return billdesc;
    }

    public void setBilldesc(String billdesc) {
        this.billdesc = billdesc;
    }

    public boolean isDownloadenable() {
        return downloadenable;
    }

    public void setDownloadenable(boolean downloadenable) {
        this.downloadenable = downloadenable;
    }
}

/*
 * Holds one row of trade history as plain strings: serial number, bank account and name, business
 * code and name, creation time, amount, state and state description. Nothing is parsed, so
 * occuramount and createtime reach callers as the exact text received.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

public class TradeDetailInfoBean {


    private String appsheetserialno;
    private String bankaccount;
    private String bankname;
    private String busincode;
    private String businname;
    private String createtime;
    /**
     * A string rather than a number, so any arithmetic or comparison needs a conversion, and that
     * conversion can fail on malformed text.
     */
    private String occuramount;
    /**
     * This class does no mapping, so a code outside the four listed is stored and returned
     * unchanged.
     */
    private String state;// 00:预约中，01:处理中，02:交易成功，03:交易失败
    private String statedesc;

    public String getAppsheetserialno() {
        return appsheetserialno;
    }

    public void setAppsheetserialno(String appsheetserialno) {
        this.appsheetserialno = appsheetserialno;
    }

    public String getBankaccount() {
        return bankaccount;
    }

    public void setBankaccount(String bankaccount) {
        this.bankaccount = bankaccount;
    }

    public String getBankname() {
        return bankname;
    }

    public void setBankname(String bankname) {
        this.bankname = bankname;
    }

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getBusinname() {
        return businname;
    }

    public void setBusinname(String businname) {
        this.businname = businname;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getOccuramount() {
        return occuramount;
    }

    public void setOccuramount(String occuramount) {
        this.occuramount = occuramount;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getStatedesc() {
        return statedesc;
    }

    public void setStatedesc(String statedesc) {
        this.statedesc = statedesc;
    }
}

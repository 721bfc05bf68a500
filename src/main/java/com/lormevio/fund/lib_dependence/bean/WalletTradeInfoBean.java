/*
 * Holds one wallet trade record exactly as received: serial number, bank, business code and name,
 * time, signed amount and state, all as Strings with accessors and no parsing or validation.
 */
package com.lormevio.fund.lib_dependence.bean;

public class WalletTradeInfoBean {


    /**
     * appsheetserialno : 257487406
     * bankaccount : 0000000000000
     * bankname : 中国建设银行
     * busincode : 51
     * businname : 基金业务
     * createtime : 20180522
     * occuramount : +180.00
     * state : 1
     * statedesc : 交易失败
     */

    private String appsheetserialno;
    /**
     * Kept as text so no digits are lost to numeric conversion.
     */
    private String bankaccount;
    private String bankname;
    /**
     * Code and display name are separate fields; nothing here keeps them consistent.
     */
    private String busincode;
    private String businname;
    /**
     * Stored as text, so ordering by it is by characters, not by time.
     */
    private String createtime;
    /**
     * Signed text, e.g. "+180.00"; new BigDecimal("+180.00") accepts the plus sign and gives
     * 180.00.
     */
    private String occuramount;
    /**
     * Compared as text; state and statedesc are set independently, so the description can disagree
     * with the code.
     */
    private String state;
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

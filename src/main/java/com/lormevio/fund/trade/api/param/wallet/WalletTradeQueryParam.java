/*
 * Paged filter payload for wallet trade records, combining the six TradeDetailParam filters with
 * whatever paging fields PageQuery supplies. Every field here is a String stored unchecked, so
 * unset filters stay null.
 */
package com.lormevio.fund.trade.api.param.wallet;

import com.lormevio.fund.trade.api.param.PageQuery;

/**
 * Extending PageQuery lets this type be passed wherever a PageQuery is expected while it adds the
 * trade filters.
 */
public class WalletTradeQueryParam extends PageQuery {
    //交易申请单号
    private String appsheetserialno;
    //业务类型
    private String busincode;
    //客户号
    private String clientid;
    //截止日期
    private String enddate;
    //起始日期
    private String startdate;
    //交易帐号
    private String transactionaccountid;


    public String getAppsheetserialno() {
        return appsheetserialno;
    }

    public void setAppsheetserialno(String appsheetserialno) {
        this.appsheetserialno = appsheetserialno;
    }

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getEnddate() {
        return enddate;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    /**
     * startdate and enddate are unparsed Strings, and their order and format are not checked here.
     */
    public String getStartdate() {
        return startdate;
    }

    public void setStartdate(String startdate) {
        this.startdate = startdate;
    }

    public String getTransactionaccountid() {
        return transactionaccountid;
    }

    public void setTransactionaccountid(String transactionaccountid) {
        this.transactionaccountid = transactionaccountid;
    }
}

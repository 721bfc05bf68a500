/*
 * Filter payload for one client's trade records, made of an application serial number, a business
 * code, a client id, a transaction account, and a start and end date. It has the same six fields
 * as WalletTradeQueryParam but carries no paging, since it does not extend PageQuery.
 */
package com.lormevio.fund.trade.api.param.wallet;

public class TradeDetailParam {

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
     * Both dates are Strings; nothing here parses them or checks that startdate comes before
     * enddate.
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

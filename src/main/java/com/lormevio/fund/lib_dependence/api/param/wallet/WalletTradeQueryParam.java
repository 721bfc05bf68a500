/*
 * Adds client, serial number, business code, trade account and date range filters for wallet
 * trades to the paging fields inherited from PageQuery. Values are stored and returned unchanged.
 * Paging state lives in the parent class, so a caller sets both the filters and the paging on the
 * same object.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

/**
 * 钱包交易(快捷赎回交易和取现等)的参数查询体
 */
public class WalletTradeQueryParam extends PageQuery {
    private String clientid;//客户编号
    private String appsheetserialno;//申请流水号
    private String busincode;//业务
    /**
     * Unlike TradeDetailParam, no rule about required fields is written here; as far as this class
     * goes, every filter starts null and is optional.
     */
    private String transactionaccountid;//注册时基金公司返回的交易帐号
    /**
     * No date format is recorded or checked for startdate and enddate, and nothing compares the
     * two.
     */
    private String startdate;//开始日期
    private String enddate;//结束日期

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

/*
 * Holds the filters for one wallet trade detail query: client, serial number, date range, trade
 * account and business code. The getters and setters store and return values unchanged. None of
 * the rules in the field comments about which parameters must be filled is checked in this class,
 * so the caller has to meet them.
 */
package com.lormevio.fund.lib_dependence.api.param.wallet;

/**
 * 钱包账户交易流水详情
 */
public class TradeDetailParam {
    private String clientid;//客户编号
    private String appsheetserialno;//申请流水号
    /**
     * Neither date is parsed, so a wrong format or a start date after the end date is not caught
     * here.
     */
    private String startdate;//开始日期（查参数appsheetserialno、startdate、enddate 任意一个）,开始日期yyyyMMdd
    private String enddate;//结束日期（查参数appsheetserialno、startdate、enddate 任意一个）,结束日期yyyyMMdd
    /**
     * The required pairing of this field with busincode is not enforced; either one may be left
     * null on this object.
     */
    private String transactionaccountid;//交易账号（查参数 transactionaccountid、businCode为必填项）
    private String busincode;//业务类型、代码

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

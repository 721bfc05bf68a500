/*
 * Mutable holder for a client number, an application serial number, a channel, an SMS code and a
 * sign-up flag, all kept as strings exactly as passed in.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * 签约支付以及相关实体类
 */
public class SignPayParam {

    private String clientid;//ANDROID客户编号
    private String appsheetserialno;//申请流水号
    /**
     * Stored as a string and not checked against the listed channel codes, so any value passes
     * through unchanged.
     */
    private String channelno;//交易渠道和交易网点 0-官网场外交易，2-开户交易
    private String msgCode;//短信验证码
    /**
     * Held as a string rather than a boolean, so nothing here converts or checks it, and it is
     * null until its setter runs.
     */
    private String canSignPay;//是否可以进行快捷支付签约

    public String getCanSignPay() {
        return canSignPay;
    }

    public void setCanSignPay(String canSignPay) {
        this.canSignPay = canSignPay;
    }

    public String getAppsheetserialno() {
        return appsheetserialno;
    }

    public void setAppsheetserialno(String appsheetserialno) {
        this.appsheetserialno = appsheetserialno;
    }

    public String getChannelno() {
        return channelno;
    }

    public void setChannelno(String channelno) {
        this.channelno = channelno;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getMsgCode() {
        return msgCode;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }
}

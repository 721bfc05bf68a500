/*
 * Request fields for adding a fund to a client's self-chosen list: the platform, the login client
 * number and the fund code. Each field is a string with a plain getter and setter and stays null
 * until it is set.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 自选基金添加
 */
public class AddSelfChooseParam {
    /**
     * 平台
     */
    private String opstation;
    /**
     * 登录客户号
     */
    private String clientid;
    /**
     * 基金代码
     */
    private String prodcode;

    public String getOpstation() {
        return opstation;
    }

    public void setOpstation(String opstation) {
        this.opstation = opstation;
    }

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }

}

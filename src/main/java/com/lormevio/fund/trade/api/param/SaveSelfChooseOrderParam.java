/*
 * Request fields for syncing the sort position of one fund in a client's self-chosen list: client
 * number, order value and fund code.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 同步基金排序
 */
public class SaveSelfChooseOrderParam {

    /**
     * 登录客户号
     */
    private String clientid;
    /**
     * 要设置的排序值
     */
    private int ordervalue;
    /**
     * 基金代码
     */
    private String prodcode;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public int getOrdervalue() {
        return ordervalue;
    }

    public void setOrdervalue(int ordervalue) {
        this.ordervalue = ordervalue;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
    }
}

/*
 * Extends PageQuery, so one object carries the paging fields and the trade filters together.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

/**
 * One page of a client's trades, by business code and on-way flag.
 */
public class TradeQueryParam extends PageQuery {

    private String clientid;
    private String productcode;
    /**
     * busincode and tradeonwayflag are free strings; the class does not restrict their values.
     */
    private String busincode;
    private String tradeonwayflag;

    public String getClientid() {
        return clientid;
    }

    public void setClientid(String clientid) {
        this.clientid = clientid;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public String getBusincode() {
        return busincode;
    }

    public void setBusincode(String busincode) {
        this.busincode = busincode;
    }

    public String getTradeonwayflag() {
        return tradeonwayflag;
    }

    public void setTradeonwayflag(String tradeonwayflag) {
        this.tradeonwayflag = tradeonwayflag;
    }
}

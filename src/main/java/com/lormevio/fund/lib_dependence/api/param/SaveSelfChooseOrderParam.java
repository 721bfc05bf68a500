/*
 * Carries clientid and prodcode Strings with an int ordervalue. The Strings start null and
 * ordervalue starts at 0.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class SaveSelfChooseOrderParam {

    /**
     * clientid : string
     * ordervalue : 0
     * prodcode : string
     */

    private String clientid;
    private int ordervalue;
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

    /**
     * Any int is accepted, including negatives, since there is no range check here. An ordervalue
     * that was never set reads as 0.
     */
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

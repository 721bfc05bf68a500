/*
 * Request payload for AssetsApi.getFundHoldingDetail holding a client id, a fund code and a day
 * count, all Strings with plain accessors.
 */
package com.lormevio.fund.trade.api.param.mine;

public class HoldingFundDetailParam {
    //客户号
    private String clientId;

    //基金代码
    private String prodCode;

    //持仓详情查看天数
    private String dayNum;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * The day count is kept as a String, so nothing here parses it or checks its range.
     */
    public String getDayNum() {
        return dayNum;
    }

    public void setDayNum(String dayNum) {
        this.dayNum = dayNum;
    }

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}

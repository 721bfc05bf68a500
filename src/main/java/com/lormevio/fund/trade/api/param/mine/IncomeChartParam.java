/*
 * Request payload for AssetsApi.getFundEarningChartData, with the same three String fields as
 * HoldingFundDetailParam: client id, fund code and number of days to show.
 */
package com.lormevio.fund.trade.api.param.mine;

public class IncomeChartParam {
    //客户号
    private String clientId;

    //基金代码
    private String prodCode;

    //查看天数
    private String dayNum;

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    /**
     * dayNum stays an unparsed String, and nothing here checks it.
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

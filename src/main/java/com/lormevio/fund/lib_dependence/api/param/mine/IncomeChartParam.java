/*
 * Carries the same three string fields as HoldingFundDetailParam, namely client, product and day
 * count, but as its own class, so a change to one does not affect the other.
 */
package com.lormevio.fund.lib_dependence.api.param.mine;

public class IncomeChartParam {
    private String clientId;//客户号
    private String prodCode;//产品代码
    /**
     * Any text is accepted; a value such as "30" is neither parsed nor bounded here.
     */
    private String dayNum;//查询天数

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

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

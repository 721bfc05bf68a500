/*
 * Request fields shared by the period gain, maximum drawdown and fixed-investment income queries:
 * a period code, a fund code and a fixed-investment flag.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 阶段涨幅、最大回撤、定投收益请求参数
 */
public class PeriodIncomeParam {
    /**
     * 阶段涨幅定义的日期类型或最大回撤期限或定投期限
     */
    private int innerCode;
    /**
     * 基金代码
     */
    private String producode;
    /**
     * 是否定投  0 否；1 是
     */
    private String type;

    public int getInnerCode() {
        return innerCode;
    }

    public void setInnerCode(int innerCode) {
        this.innerCode = innerCode;
    }

    public String getProducode() {
        return producode;
    }

    public void setProducode(String producode) {
        this.producode = producode;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}

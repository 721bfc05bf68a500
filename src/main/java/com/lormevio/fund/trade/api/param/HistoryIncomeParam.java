/*
 * Request for a fund's history income, keyed by the fund code in secucode, with paging taken from
 * the PageQuery inherited from BaseParam.
 */
package com.lormevio.fund.trade.api.param;

/**
 * 历史收益
 */
public class HistoryIncomeParam extends BaseParam {
    /**
     * 基金代码
     */
    private String secucode;


    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }
}

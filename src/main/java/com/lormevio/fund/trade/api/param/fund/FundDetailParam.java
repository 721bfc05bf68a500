/*
 * Holds one secuCode for a detail lookup, with no paging, unlike FundDetailPageQueryParam.
 */
package com.lormevio.fund.trade.api.param.fund;

/**
 *   基金详情信息接口 请求参数
 */
public class FundDetailParam {

    private String secuCode;

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }
}

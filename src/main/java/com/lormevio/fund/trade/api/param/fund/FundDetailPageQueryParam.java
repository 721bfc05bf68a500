/*
 * Adds a single secuCode filter to the inherited PageQueryParam fields; the setter stores it
 * unchecked, and it stays null if never set.
 */
package com.lormevio.fund.trade.api.param.fund;

import com.lormevio.fund.trade.api.param.common.PageQueryParam;

/**
 *   定投详情基金信息列表分页查询接口 请求参数
 */
public class FundDetailPageQueryParam extends PageQueryParam {

    private String secuCode;

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }
}

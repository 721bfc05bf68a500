/*
 * Adds a security code to PageQueryParam, so paging travels nested under pageQuery beside
 * secuCode.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import com.lormevio.fund.lib_dependence.api.param.common.PageQueryParam;

public class FundDetailPageQueryParam extends PageQueryParam {
    private String secuCode;

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }
}

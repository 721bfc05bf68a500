/*
 * Carries only the security code for a fund detail request; note the capital C in secuCode, unlike
 * secucode in FundCompanyParam.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class FundDetailParam {

    /**
     * secuCode : 500008
     */

    private String secuCode;

    public String getSecuCode() {
        return secuCode;
    }

    public void setSecuCode(String secuCode) {
        this.secuCode = secuCode;
    }
}

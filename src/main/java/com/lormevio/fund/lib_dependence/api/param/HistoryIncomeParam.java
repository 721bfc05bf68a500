/*
 * Extends BaseParam, so besides secucode it carries the inherited pageQuery field and its
 * accessors.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class HistoryIncomeParam extends BaseParam {

    /**
     * secucode : string
     */

    private String secucode;

    public String getSecucode() {
        return secucode;
    }

    public void setSecucode(String secucode) {
        this.secucode = secucode;
    }
}

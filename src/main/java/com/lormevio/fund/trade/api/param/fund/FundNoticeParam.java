/*
 * Adds a prodCode to whatever PageQuery supplies; the code is stored as given and is null until
 * set.
 */
package com.lormevio.fund.trade.api.param.fund;

import com.lormevio.fund.trade.api.param.PageQuery;

public class FundNoticeParam extends PageQuery {
    /**
     * 基金代码
     */
    private String prodCode;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}

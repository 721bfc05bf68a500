/*
 * Asks for a product's notices page by page, with the paging fields inherited flat from PageQuery
 * and not nested.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

public class FundNoticeParam extends PageQuery {

    /**
     * prodCode : 000001
     */

    private String prodCode;

    public String getProdCode() {
        return prodCode;
    }

    public void setProdCode(String prodCode) {
        this.prodCode = prodCode;
    }
}

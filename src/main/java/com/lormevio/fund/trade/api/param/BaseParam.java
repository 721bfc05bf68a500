/*
 * Base request carrying a PageQuery for paged calls; HistoryIncomeParam extends it and adds its
 * own fields.
 */
package com.lormevio.fund.trade.api.param;

public class BaseParam {

    private PageQuery pageQuery;

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}

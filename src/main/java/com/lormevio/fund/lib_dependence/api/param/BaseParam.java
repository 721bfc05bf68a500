/*
 * Carries one PageQuery reference, null until set, which HistoryIncomeParam inherits along with
 * its accessors.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class BaseParam {

    private PageQuery pageQuery;

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}

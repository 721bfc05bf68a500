/*
 * Wraps a PageQuery by reference instead of extending it, so getPageQuery returns null until
 * setPageQuery is called.
 */
package com.lormevio.fund.trade.api.param.common;

import com.lormevio.fund.trade.api.param.PageQuery;

public class PageQueryParam {
    /**
     * 分页
     */
    private PageQuery pageQuery;

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }

}

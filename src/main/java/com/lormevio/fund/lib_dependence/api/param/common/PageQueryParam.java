/*
 * Wraps a PageQuery as a nested property, so subclasses send their paging data under pageQuery
 * rather than at their own top level.
 */
package com.lormevio.fund.lib_dependence.api.param.common;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

public class PageQueryParam {
    private PageQuery pageQuery;

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}

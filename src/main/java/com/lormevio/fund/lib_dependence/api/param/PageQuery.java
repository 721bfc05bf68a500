/*
 * Paging fields shared by list requests, either extended by a request class or nested inside one.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * Paging of a list request: page number from 1, page size, and an optional sort field.
 */
public class PageQuery {

    private String orderFeild;
    /**
     * As ints, pageNo and pageSize start at 0, not null, so an object made with new and never set
     * carries 0 for both.
     */
    private int pageNo;
    private int pageSize;

    /**
     * Shorthand for new plus the three setters; for example, instance(null, 1, 20) asks for the
     * first page of 20 with no sort field.
     */
    public static PageQuery instance(String orderFeild, int pageNo, int pageSize) {
        PageQuery pageQuery = new PageQuery();
        pageQuery.setOrderFeild(orderFeild);
        pageQuery.setPageNo(pageNo);
        pageQuery.setPageSize(pageSize);
        return pageQuery;
    }

    public String getOrderFeild() {
        return orderFeild;
    }

    public void setOrderFeild(String orderFeild) {
        this.orderFeild = orderFeild;
    }

    public int getPageNo() {
        return pageNo;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}

/*
 * Sort and filter strings plus a nested PageQuery for paging. All are stored as given, and an
 * unset pageQuery stays null.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

/**
 * One page of the fund rank, sorted and filtered.
 */
public class FundRankParam {

    private String sorttype;
    private String fundtypecode;
    /**
     * sortfield and sorttype are kept apart from pageQuery's orderFeild; this class does not keep
     * the two in step.
     */
    private String sortfield;
    /**
     * issell is a string flag, so its accepted values are up to the caller.
     */
    private String issell;
    private PageQuery pageQuery;

    public String getSorttype() {
        return sorttype;
    }

    public void setSorttype(String sorttype) {
        this.sorttype = sorttype;
    }

    public String getFundtypecode() {
        return fundtypecode;
    }

    public void setFundtypecode(String fundtypecode) {
        this.fundtypecode = fundtypecode;
    }

    public String getSortfield() {
        return sortfield;
    }

    public void setSortfield(String sortfield) {
        this.sortfield = sortfield;
    }

    public String getIssell() {
        return issell;
    }

    public void setIssell(String issell) {
        this.issell = issell;
    }

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}

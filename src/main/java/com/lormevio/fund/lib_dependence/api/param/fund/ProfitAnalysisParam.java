/*
 * Extends PageQuery, so the paging fields sit beside the analysis fields, unlike FundRankParam,
 * which nests its paging.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

import com.lormevio.fund.lib_dependence.api.param.PageQuery;

/**
 * Profit analysis of one fund or one page of a fund type.
 */
public class ProfitAnalysisParam extends PageQuery {

    /**
     * showType is a free string here; this class does not decide between one fund and a fund type.
     */
    private String showType;
    private String prodcode;
    private String fundtypecode;
    /**
     * sortfield and sorttype are separate from the inherited orderFeild; nothing keeps them
     * consistent.
     */
    private String sortfield;
    private String sorttype;

    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public String getProdcode() {
        return prodcode;
    }

    public void setProdcode(String prodcode) {
        this.prodcode = prodcode;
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

    public String getSorttype() {
        return sorttype;
    }

    public void setSorttype(String sorttype) {
        this.sorttype = sorttype;
    }
}

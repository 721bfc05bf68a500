/*
 * Nests a PageQuery instead of extending it, so paging sits in its own object rather than beside
 * condition and clientId.
 */
package com.lormevio.fund.lib_dependence.api.param;

/**
 * A search: the typed condition, paging and the client.
 */
public class SearchParam {

    private String condition;
    private String clientId;
    /**
     * Stays null unless set; nothing here supplies a default page.
     */
    private PageQuery pageQuery;

    public String getCondition() {
        return condition;
    }

    public void setCondition(String condition) {
        this.condition = condition;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public PageQuery getPageQuery() {
        return pageQuery;
    }

    public void setPageQuery(PageQuery pageQuery) {
        this.pageQuery = pageQuery;
    }
}

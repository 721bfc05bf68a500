/*
 * Holds a theme id and a profit type; both are stored as given and stay null if unset.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Asks for the funds of a theme over a profit period.
 */
public class ThemeRelatedParam {

    private String id;
    private String profitType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProfitType() {
        return profitType;
    }

    public void setProfitType(String profitType) {
        this.profitType = profitType;
    }
}

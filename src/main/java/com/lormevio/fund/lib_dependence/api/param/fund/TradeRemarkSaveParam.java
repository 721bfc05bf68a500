/*
 * Holds the two strings of a remark-save request: the remark text and appsheetserialno. Both are
 * passed through as given with no checks, and each stays null until set.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

/**
 * Saves a remark on a trade.
 */
public class TradeRemarkSaveParam {

    private String remark;
    private String appsheetserialno;

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getAppsheetserialno() {
        return appsheetserialno;
    }

    public void setAppsheetserialno(String appsheetserialno) {
        this.appsheetserialno = appsheetserialno;
    }
}

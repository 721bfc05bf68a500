/*
 * Plain holder of three strings, backRoute, backRouteDes and incomeDate, each stored and returned
 * unchanged, with no date parsing or validation.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

public class BackRouteBean {

    private String backRoute;
    private String backRouteDes;
    private String incomeDate;

    public String getBackRoute() {
        return backRoute;
    }

    public void setBackRoute(String backRoute) {
        this.backRoute = backRoute;
    }

    public String getBackRouteDes() {
        return backRouteDes;
    }

    public void setBackRouteDes(String backRouteDes) {
        this.backRouteDes = backRouteDes;
    }

    public String getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(String incomeDate) {
        this.incomeDate = incomeDate;
    }
}

/*
 * Request holding two strings, fundBackRoute and mainAppNo, each set and read through plain
 * accessors and null until set.
 */
package com.lormevio.fund.trade.api.param;

public class WithdrawParam {
    private String fundBackRoute;

    private String mainAppNo;

    public String getFundBackRoute() {
        return fundBackRoute;
    }

    public void setFundBackRoute(String fundBackRoute) {
        this.fundBackRoute = fundBackRoute;
    }

    public String getMainAppNo() {
        return mainAppNo;
    }

    public void setMainAppNo(String mainAppNo) {
        this.mainAppNo = mainAppNo;
    }
}

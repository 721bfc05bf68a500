/*
 * Holds two Strings, fundBackRoute and mainAppNo, each null until set and stored as given.
 */
package com.lormevio.fund.lib_dependence.api.param;

public class WithdrawParam {

    /**
     * fundBackRoute : string
     * mainAppNo : string
     */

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

    /**
     * mainAppNo is kept as text, so any leading zeros in it are preserved.
     */
    public void setMainAppNo(String mainAppNo) {
        this.mainAppNo = mainAppNo;
    }
}

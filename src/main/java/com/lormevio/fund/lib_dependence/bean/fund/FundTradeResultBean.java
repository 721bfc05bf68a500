package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * The application number of a placed trade.
 */
public class FundTradeResultBean {

    private String appNo;

    public String getAppNo() {
        return appNo;
    }

    public void setAppNo(String appNo) {
        this.appNo = appNo;
    }
}

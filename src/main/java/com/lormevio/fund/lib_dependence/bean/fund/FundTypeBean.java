/*
 * Holds a fund type and a new-fund marker, both as strings stored exactly as given.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

/**
 * 基金业绩的类型bean
 */
public class FundTypeBean {
    private String fundType;
    /**
     * A string rather than a boolean; the class does not interpret it.
     */
    private String isNewFund;

    public String getFundType() {
        return fundType;
    }

    public void setFundType(String fundType) {
        this.fundType = fundType;
    }

    public String getIsNewFund() {
        return isNewFund;
    }

    public void setIsNewFund(String isNewFund) {
        this.isNewFund = isNewFund;
    }

}

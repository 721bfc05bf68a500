/*
 * Specialises PageResult for FundHistoryIncomeItemBean items and adds one String field,
 * carryoverdate, with a plain getter and setter.
 */
package com.lormevio.fund.lib_dependence.bean;

public class FundHistoryIncomePageResult extends PageResult<FundHistoryIncomeItemBean> {

    private String carryoverdate;

    public String getCarryoverdate() {
        return carryoverdate;
    }

    public void setCarryoverdate(String carryoverdate) {
        this.carryoverdate = carryoverdate;
    }

}

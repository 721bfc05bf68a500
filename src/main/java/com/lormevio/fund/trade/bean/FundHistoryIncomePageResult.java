/*
 * Adds one string field, carryoverdate, to what PageResult<FundHistoryIncomeItemBean> provides for
 * history income pages.
 */
package com.lormevio.fund.trade.bean;

/**
 * @description 历史收益率分页结果
 */
public class FundHistoryIncomePageResult extends PageResult<FundHistoryIncomeItemBean> {
    private String carryoverdate;

    public String getCarryoverdate() {
        return carryoverdate;
    }

    public void setCarryoverdate(String carryoverdate) {
        this.carryoverdate = carryoverdate;
    }
}

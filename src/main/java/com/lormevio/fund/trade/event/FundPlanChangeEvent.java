/*
 * Event carrying a plan number string, set by the only constructor. The setter can replace it, and
 * null is not rejected.
 */
package com.lormevio.fund.trade.event;

/**
 * 基金定投计划变动（新增和变更）
 */
public class FundPlanChangeEvent {

    private String planNo;
    public FundPlanChangeEvent(String planNo){
        this.planNo = planNo;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }
}

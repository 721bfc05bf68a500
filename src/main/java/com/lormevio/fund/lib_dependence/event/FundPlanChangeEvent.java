/*
 * Carries a plan number, which the only constructor requires and setPlanNo can replace.
 */
package com.lormevio.fund.lib_dependence.event;

/**
 * 基金定投发生变化
 */
public class FundPlanChangeEvent {
    private String planNo;

    public FundPlanChangeEvent(String planNo) {
        this.planNo = planNo;
    }

    public String getPlanNo() {
        return planNo;
    }

    public void setPlanNo(String planNo) {
        this.planNo = planNo;
    }
}

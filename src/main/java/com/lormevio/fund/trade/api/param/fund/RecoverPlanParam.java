/*
 * Carries only the planno of the plan to act on; it is null until set.
 */
package com.lormevio.fund.trade.api.param.fund;

public class RecoverPlanParam {
    private String planno;

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }
}

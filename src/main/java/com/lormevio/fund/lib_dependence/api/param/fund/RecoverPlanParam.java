/*
 * Names the plan to resume by its planno, the same identifier MyPlan carries.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class RecoverPlanParam {

    /**
     * planno : string
     */

    private String planno;

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }
}

/*
 * Extends AddPlanParam with one more string field, planno, read and written through its own
 * accessor pair.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class UpdatePlanParam extends AddPlanParam{
    private String planno;

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }
}

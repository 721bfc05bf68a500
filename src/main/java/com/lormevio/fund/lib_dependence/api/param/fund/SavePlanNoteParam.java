/*
 * Sets a new name on an existing plan: planno, matching MyPlan.planno, picks the plan, and
 * planname carries the text saved for it.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class SavePlanNoteParam {

    /**
     * planname : string
     * planno : string
     */

    private String planname;
    private String planno;

    public String getPlanname() {
        return planname;
    }

    public void setPlanname(String planname) {
        this.planname = planname;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }
}

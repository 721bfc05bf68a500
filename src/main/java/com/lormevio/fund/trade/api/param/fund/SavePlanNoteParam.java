/*
 * Pairs a planno with a new planname; both are stored as given, so an empty or null name is passed
 * on unchanged.
 */
package com.lormevio.fund.trade.api.param.fund;

public class SavePlanNoteParam {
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

/*
 * Names a plan by planno together with a pauseEndDate; the date is a String here but a long in
 * MyPlan, so its format is left to the caller.
 */
package com.lormevio.fund.trade.api.param.fund;

public class StopPlanParam {
    private String pauseEndDate;
    private String planno;
    public String getPauseEndDate() {
        return pauseEndDate;
    }

    public void setPauseEndDate(String pauseEndDate) {
        this.pauseEndDate = pauseEndDate;
    }

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }
}

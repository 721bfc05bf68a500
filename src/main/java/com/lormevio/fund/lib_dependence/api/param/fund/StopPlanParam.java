/*
 * Holds a plan number and a pause end date as plain strings, with no parsing or checking of
 * either.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

//停止定投计划
public class StopPlanParam {
    private String planno;
    /**
     * No date format is enforced; the string is kept exactly as set, and it is null if never set.
     */
    private String pauseEndDate;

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

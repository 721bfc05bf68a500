/*
 * Inherits every AddPlanParam field and accessor and adds only planno, which is null until set.
 */
package com.lormevio.fund.trade.api.param.fund;

public class UpdatePlanParam extends AddPlanParam {
    private String planno;

    public String getPlanno() {
        return planno;
    }

    public void setPlanno(String planno) {
        this.planno = planno;
    }
}

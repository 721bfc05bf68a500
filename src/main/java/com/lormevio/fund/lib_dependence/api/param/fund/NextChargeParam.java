/*
 * Asks for a plan's next charge from three string fields whose names mirror fields of
 * AddPlanParam, except productCode, which AddPlanParam spells prodCode.
 */
package com.lormevio.fund.lib_dependence.api.param.fund;

public class NextChargeParam {

    /**
     * periodsubtimeunit : string
     * productCode : string
     * termrationnum : string
     */

    private String periodsubtimeunit;
    private String productCode;
    /**
     * A String here, as in AddPlanParam, while MyPlan keeps termrationnum as an int.
     */
    private String termrationnum;

    public String getPeriodsubtimeunit() {
        return periodsubtimeunit;
    }

    public void setPeriodsubtimeunit(String periodsubtimeunit) {
        this.periodsubtimeunit = periodsubtimeunit;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getTermrationnum() {
        return termrationnum;
    }

    public void setTermrationnum(String termrationnum) {
        this.termrationnum = termrationnum;
    }
}

/*
 * Holds the inputs for a next-debit-date request: a product code plus the schedule unit and the
 * termrationnum value, all as unchecked Strings.
 */
package com.lormevio.fund.trade.api.param.fund;

/**
 * 下期扣款日期
 */
public class NextChargeParam {
    /**
     * 定投频率单位
     */
    private String periodsubtimeunit;

    /**
     * 产品代码
     */
    private String productCode;

    /**
     * 定投周期值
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

    /**
     * Kept as a String, so the numeric value is not validated here; MyPlan keeps termrationnum as
     * an int.
     */
    public String getTermrationnum() {
        return termrationnum;
    }

    public void setTermrationnum(String termrationnum) {
        this.termrationnum = termrationnum;
    }
}

/*
 * Adds one string, originalFundName, to LatestWeeklyYieldInfoBean and takes the rest of its fields
 * and behavior from that parent.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

public class FundWithGradeStructureBean extends LatestWeeklyYieldInfoBean {
    private String originalFundName;

    public String getOriginalFundName() {
        return originalFundName;
    }

    public void setOriginalFundName(String originalFundName) {
        this.originalFundName = originalFundName;
    }
}

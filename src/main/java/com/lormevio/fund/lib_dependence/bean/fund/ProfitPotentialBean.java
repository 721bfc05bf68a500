/*
 * Holds three ProfitAnalysisBean results side by side, for the oneMonth, threeMonth and sixMonth
 * windows, with plain getters and setters and no logic linking them.
 */
package com.lormevio.fund.lib_dependence.bean.fund;

public class ProfitPotentialBean {
    /**
     * Any window never set stays null, and its getter returns that null unchanged.
     */
    private ProfitAnalysisBean oneMonth;
    private ProfitAnalysisBean sixMonth;
    private ProfitAnalysisBean threeMonth;

    public ProfitAnalysisBean getOneMonth() {
        return oneMonth;
    }

    public void setOneMonth(ProfitAnalysisBean oneMonth) {
        this.oneMonth = oneMonth;
    }

    public ProfitAnalysisBean getThreeMonth() {
        return threeMonth;
    }

    public void setThreeMonth(ProfitAnalysisBean threeMonth) {
        this.threeMonth = threeMonth;
    }

    public ProfitAnalysisBean getSixMonth() {
        return sixMonth;
    }

    public void setSixMonth(ProfitAnalysisBean sixMonth) {
        this.sixMonth = sixMonth;
    }
}

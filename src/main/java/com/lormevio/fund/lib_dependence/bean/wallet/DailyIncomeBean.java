/*
 * Holds one day's income as a double and its date as a long; the class only stores and returns
 * them, with no conversion or rounding.
 */
package com.lormevio.fund.lib_dependence.bean.wallet;

public class DailyIncomeBean {

    private double dailyIncome;
    private long incomeDate;

    public double getDailyIncome() {
        return dailyIncome;
    }

    public void setDailyIncome(double dailyIncome) {
        this.dailyIncome = dailyIncome;
    }

    public long getIncomeDate() {
        return incomeDate;
    }

    public void setIncomeDate(long incomeDate) {
        this.incomeDate = incomeDate;
    }
}

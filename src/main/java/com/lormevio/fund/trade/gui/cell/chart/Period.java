/*
 * String keys naming the four selectable chart periods; each key also names one state slot in
 * PeriodChart.
 */
package com.lormevio.fund.trade.gui.cell.chart;

public interface Period {

    String SELECT_ONE_MONTH = "oneMonths";
    String SELECT_THREE_MONTH = "threeMonths";
    String SELECT_SIX_MONTH = "sixMonths";
    String SELECT_ONE_YEAR = "oneYears";

}

/*
 * Four string keys naming the selectable time ranges, used both as state-map keys and to choose
 * which range button is selected.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart;

public interface Period {

    String SELECT_ONE_MONTH = "oneMonths";
    String SELECT_THREE_MONTH = "threeMonths";
    String SELECT_SIX_MONTH = "sixMonths";
    String SELECT_ONE_YEAR = "oneYears";

}

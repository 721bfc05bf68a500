/*
 * Callback told which chart was just shown or hidden, receiving the chart itself.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart;

public interface OnVisibilityChangeListener {
    void onShow(ChartInterface chart);

    void onHilde(ChartInterface chart);
}

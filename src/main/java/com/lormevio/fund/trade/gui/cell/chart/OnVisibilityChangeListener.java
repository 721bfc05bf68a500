/*
 * Callback that receives the chart itself whenever a chart is shown or hidden.
 */
package com.lormevio.fund.trade.gui.cell.chart;

public interface OnVisibilityChangeListener {

    void onShow(ChartInterface chart);

    void onHilde(ChartInterface chart);

}

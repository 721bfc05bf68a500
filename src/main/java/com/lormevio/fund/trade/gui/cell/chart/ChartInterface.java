/*
 * Two-call contract for making a chart visible or hiding it.
 */
package com.lormevio.fund.trade.gui.cell.chart;

public interface ChartInterface {

    void show();

    void hide();

}

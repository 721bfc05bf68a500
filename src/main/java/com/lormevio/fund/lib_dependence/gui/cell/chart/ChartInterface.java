/*
 * Minimal contract for a chart that can be made visible or hidden.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart;

public interface ChartInterface {
    void show();

    void hide();
}

/*
 * Two-callback contract for the start and end of a chart drag; it is implemented here by the
 * SmartRefreshLayout bridge.
 */
package com.lormevio.fund.lib_dependence.thirdparty.linechart;

public interface ChartDragListener {
    void onStart();

    void onStop();
}

/*
 * Pair of callbacks marking the start and end of a line-chart drag.
 */
package com.lormevio.fund.trade.thirdparty.linechart;

/**
 * 折线图拖动回调
 */
public interface ChartDragListener {
    void onStart();

    void onStop();
}

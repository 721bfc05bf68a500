/*
 * Axis for vertical values; AxisFrameView draws its ticks as grid lines with labels.
 */
package com.zq.widget.axis;

public class YAxis extends Axis<YAxis.Item> {
    public static class Item extends Axis.Item {
    }
}

/*
 * Axis for horizontal values; AxisFrameView draws its ticks as labels under the content region.
 */
package com.zq.widget.axis;

public class XAxis extends Axis<XAxis.Item> {
    public static class Item extends Axis.Item {
    }
}

/*
 * Plain data for one axis: the min and max values that AxisFrameView maps onto the content region,
 * and the ticks it draws, with the tick type set by the subclass. Nothing is validated here; a max
 * that is not above the min makes the frame's mapping return NaN, so nothing is plotted against
 * that axis.
 */
package com.zq.widget.axis;

import java.util.List;

/**
 * Value range of one chart axis and the labelled ticks drawn along it.
 */
public abstract class Axis<I extends Axis.Item> {
    private long maxValue;
    private long minValue;
    private List<I> items;

    public long getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(long maxValue) {
        this.maxValue = maxValue;
    }

    public long getMinValue() {
        return minValue;
    }

    public void setMinValue(long minValue) {
        this.minValue = minValue;
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(List<I> items) {
        this.items = items;
    }

    /**
     * A tick: its value on the axis and the label drawn there.
     */
    public static class Item {
        private long value;
        private String drawText;

        public long getValue() {
            return value;
        }

        public void setValue(long value) {
            this.value = value;
        }

        public String getDrawText() {
            return drawText;
        }

        public void setDrawText(String drawText) {
            this.drawText = drawText;
        }
    }
}

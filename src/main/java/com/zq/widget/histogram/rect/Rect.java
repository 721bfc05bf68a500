/*
 * Draws itself through the Histogram it is given: the chart maps its values to pixels and supplies
 * the bar width. A bar whose x or y maps to NaN is not drawn, which happens while an axis range is
 * empty or an axis is missing.
 */
package com.zq.widget.histogram.rect;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zq.widget.histogram.Histogram;

/**
 * One bar: its x and y axis values and a tag for the caller's data. It rises from the zero line
 * in the positive colour, or hangs below it in the negative colour.
 */
public class Rect {
    private final int positiveColor;
    private final int negativeColor;
    private long xValue;
    private long yValue;
    private Object tag;

    public Rect(int positiveColor, int negativeColor) {
        this.positiveColor = positiveColor;
        this.negativeColor = negativeColor;
    }

    public long getxValue() {
        return xValue;
    }

    public void setxValue(long xValue) {
        this.xValue = xValue;
    }

    public long getyValue() {
        return yValue;
    }

    public void setyValue(long yValue) {
        this.yValue = yValue;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public void onDraw(Canvas canvas, Paint paint, Histogram chart) {
        float x = chart.getXAxisSizeAt(xValue);
        float y = chart.getYAxisSizeAt(yValue);
        float zero = chart.getYAxisSizeAt(0);
        if (Float.isNaN(x) || Float.isNaN(y)) return;
        android.graphics.Rect region = chart.getContentRegion();
        // Bars always start at the zero line kept inside the region; if 0 lies below the y range,
        // they start at the bottom edge.
        zero = Math.max(region.top, Math.min(region.bottom, zero));
        // Half the width on each side centres the bar on its x value.
        float half = chart.getRectWidth() / 2;
        paint.reset();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(yValue >= 0 ? positiveColor : negativeColor);
        // Ordering with min and max lets one call draw bars above and below zero; a yValue of 0
        // counts as positive and gives a bar of no height.
        canvas.drawRect(x - half, Math.min(y, zero), x + half, Math.max(y, zero), paint);
    }
}

/*
 * Holds one data point for a Line: x and y as long axis values, which the chart maps to screen
 * positions, plus an arbitrary tag for the caller's own data.
 */
package com.zq.widget.linechart.point;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.zq.widget.linechart.LineChart;

/**
 * One data point of a line: its x and y axis values and a tag for the caller's data. A plain
 * point draws no marker; subclasses draw theirs in onDraw at the point's position.
 */
public class Point {
    private long xValue;
    private long yValue;
    private Object tag;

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

    /**
     * Line.onDraw calls this only for points that have a screen position, with x and y already
     * mapped and the canvas saved, so subclasses may change canvas state freely.
     */
    public void onDraw(Canvas canvas, Paint paint, float x, float y, LineChart chart) {
    }
}

/*
 * Turns a list of Points into screen coordinates through the LineChart's axis mapping and draws
 * them. onDraw builds one Path through every point that maps to a non-NaN x and y, optionally
 * fills the region between that path and the content bottom with a cached vertical gradient,
 * strokes the path, and then asks each placeable point to draw its marker. findPointAt uses the
 * same x mapping for hit testing. The path, the shader and the last seen chart size are state of
 * the Line itself and are shared by every chart it is drawn on.
 */
package com.zq.widget.linechart.line;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Shader;

import com.zq.widget.linechart.LineChart;
import com.zq.widget.linechart.point.Point;

import java.util.List;

/**
 * A polyline through its points, optionally with the area under it filled by a vertical
 * gradient, and each point's marker drawn on top.
 */
public class Line {

    public interface OnPointSelectListener {
        void onPointSelect(Point point);
    }

    private List<Point> pointList;
    /**
     * ARGB colour used for the stroke and, in LineChartView, for the drag dot.
     */
    private int lineColor = 0xFF333333;
    /**
     * Passed to setStrokeWidth unchanged, so it is in pixels and not scaled by density.
     */
    private int lineWidth = 2;
    private boolean fillAreaVisible;
    /**
     * Gradient colour at the content region's top; fillEndColor is the colour at its bottom.
     */
    private int fillStartColor;
    private int fillEndColor;
    private OnPointSelectListener onPointSelectListener;

    /**
     * Reused by each onDraw after a reset, so no new Path is created per frame.
     */
    private final Path path = new Path();
    /**
     * Built lazily in onDraw; the fill colour setters clear it so the next draw rebuilds it with
     * the new colours.
     */
    private Shader fillShader;
    /**
     * Starts at -1, so the first size check reports a change.
     */
    private int chartWidth = -1;
    private int chartHeight = -1;

    public List<Point> getPointList() {
        return pointList;
    }

    public void setPointList(List<Point> pointList) {
        this.pointList = pointList;
    }

    public void setLineColor(int lineColor) {
        this.lineColor = lineColor;
    }

    public int getLineColor() {
        return lineColor;
    }

    public void setLineWidth(int lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setFillAreaVisible(boolean fillAreaVisible) {
        this.fillAreaVisible = fillAreaVisible;
    }

    public void setFillStartColor(int fillStartColor) {
        this.fillStartColor = fillStartColor;
        fillShader = null;
    }

    public void setFillEndColor(int fillEndColor) {
        this.fillEndColor = fillEndColor;
        fillShader = null;
    }

    public OnPointSelectListener getOnPointSelectListener() {
        return onPointSelectListener;
    }

    public void setOnPointSelectListener(OnPointSelectListener onPointSelectListener) {
        this.onPointSelectListener = onPointSelectListener;
    }

    /**
     * The point whose x on the chart lies nearest to x, or null when no point can be placed.
     */
    public Point findPointAt(float x, LineChart chart) {
        Point found = null;
        // Ties keep the earlier point, because only a strictly smaller distance replaces it.
        // Example: with points at x 10 and 30 and a finger at 20, the point at 10 is returned.
        float best = Float.MAX_VALUE;
        if (pointList == null) return null;
        for (Point point : pointList) {
            float px = chart.getXAxisSizeAt(point.getxValue());
            // Points the chart can't place (NaN x) are skipped; if none can be placed, the result
            // stays null.
            if (Float.isNaN(px)) continue;
            float d = Math.abs(px - x);
            if (d < best) {
                best = d;
                found = point;
            }
        }
        return found;
    }

    /**
     * True when the chart's size differs from the one seen at the previous call.
     */
    protected boolean isLineChartSizeChanged(LineChart chart) {
        // Also records the current size, so two calls with no resize in between return true and
        // then false.
        boolean changed = chart.getWidth() != chartWidth || chart.getHeight() != chartHeight;
        chartWidth = chart.getWidth();
        chartHeight = chart.getHeight();
        return changed;
    }

    public void onDraw(Canvas canvas, Paint paint, LineChart chart) {
        int size = pointList == null ? 0 : pointList.size();
        path.reset();
        // Screen x of the first and last placed points; the fill's closing edges drop straight
        // down to the bottom from these.
        float firstX = Float.NaN, lastX = Float.NaN;
        for (int i = 0; i < size; i++) {
            Point point = pointList.get(i);
            float x = chart.getXAxisSizeAt(point.getxValue());
            float y = chart.getYAxisSizeAt(point.getyValue());
            // Unplaceable points are skipped, so the path joins the placed points on either side
            // of them directly.
            if (Float.isNaN(x) || Float.isNaN(y)) continue;
            if (Float.isNaN(firstX)) {
                path.moveTo(x, y);
                firstX = x;
            } else {
                path.lineTo(x, y);
            }
            lastX = x;
        }
        // With no placeable point nothing is drawn, not even markers.
        if (Float.isNaN(firstX)) return;

        if (fillAreaVisible) {
            Rect rect = chart.getContentRegion();
            // The gradient spans the content region from top to bottom, so it is rebuilt when the
            // colours change or the chart is resized.
            if (fillShader == null || isLineChartSizeChanged(chart)) {
                fillShader = new LinearGradient(0, rect.top, 0, rect.bottom, fillStartColor, fillEndColor, Shader.TileMode.CLAMP);
            }
            // Copies the stroke path and closes it along the content bottom: from the last x down,
            // across to the first x, and back to the start.
            Path area = new Path(path);
            area.lineTo(lastX, rect.bottom);
            area.lineTo(firstX, rect.bottom);
            area.close();
            // The paint is shared with the chart and the other lines, so it is reset before each
            // use; the reset also drops the shader before the stroke below.
            paint.reset();
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.FILL);
            paint.setShader(fillShader);
            canvas.drawPath(area, paint);
        }

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(lineColor);
        paint.setStrokeWidth(lineWidth);
        canvas.drawPath(path, paint);

        // Markers are drawn in a second pass so they sit above both the fill and the stroke.
        for (int i = 0; i < size; i++) {
            Point point = pointList.get(i);
            float x = chart.getXAxisSizeAt(point.getxValue());
            float y = chart.getYAxisSizeAt(point.getyValue());
            if (Float.isNaN(x) || Float.isNaN(y)) continue;
            int count = canvas.save();
            point.onDraw(canvas, paint, x, y, chart);
            canvas.restoreToCount(count);
        }
    }
}

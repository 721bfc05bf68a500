/*
 * Draws each Line in the list inside the axis frame and, while the user drags, marks one point per
 * line under a shared vertical guide. onDragAt runs on each drag position: it takes the guide's x
 * from the first line that has a placeable point and notifies each line's listener. onDrawContent
 * then draws every line, and draws the guide and a dot on each line's nearest point only while
 * isDragging is true and a guide x was found.
 */
package com.zq.widget.linechart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.zq.widget.AxisFrameView;
import com.zq.widget.linechart.line.Line;
import com.zq.widget.linechart.point.Point;

import java.util.List;

/**
 * Draws its lines on the axis frame. While dragging, each line's point nearest the finger is
 * marked under a vertical guide and reported to that line's OnPointSelectListener.
 */
public class LineChartView extends AxisFrameView implements LineChart {
    /**
     * Null until setLineList is called; until then both drag handling and drawing do nothing.
     */
    private List<Line> lineList;
    /**
     * Screen x of the guide; NaN means no point was found at the last drag position, which hides
     * the guide.
     */
    private float selectedX = Float.NaN;

    public LineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public List<Line> getLineList() {
        return lineList;
    }

    public void setLineList(List<Line> lineList) {
        this.lineList = lineList;
        invalidate();
    }

    @Override
    protected void onDragAt(float x) {
        selectedX = Float.NaN;
        if (lineList == null) return;
        for (Line line : lineList) {
            Point point = line.findPointAt(x, this);
            if (point == null) continue;
            // Snaps the guide to the first found point's own x rather than to the finger's x, so
            // the guide sits on data; later lines only get their listener called.
            if (Float.isNaN(selectedX)) selectedX = getXAxisSizeAt(point.getxValue());
            if (line.getOnPointSelectListener() != null) line.getOnPointSelectListener().onPointSelect(point);
        }
    }

    @Override
    protected void onDrawContent(Canvas canvas) {
        if (lineList == null) return;
        for (Line line : lineList) {
            // Each line draws between save and restoreToCount, so clips or transforms left by a
            // line or its points don't reach the next line.
            int count = canvas.save();
            line.onDraw(canvas, paint, this);
            canvas.restoreToCount(count);
        }
        if (!isDragging() || Float.isNaN(selectedX)) return;
        Rect rect = getContentRegion();
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(0xFF999999);
        paint.setStrokeWidth(density);
        canvas.drawLine(selectedX, rect.top, selectedX, rect.bottom, paint);
        for (Line line : lineList) {
            // Looks the point up again from the snapped x, so each line's dot is its point nearest
            // the guide, which may differ from the point reported for the raw finger x.
            Point point = line.findPointAt(selectedX, this);
            if (point == null) continue;
            float y = getYAxisSizeAt(point.getyValue());
            if (Float.isNaN(y)) continue;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(line.getLineColor());
            canvas.drawCircle(getXAxisSizeAt(point.getxValue()), y, 3 * density, paint);
        }
    }
}

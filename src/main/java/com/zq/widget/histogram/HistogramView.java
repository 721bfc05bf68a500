/*
 * Fills the frame's onDrawContent by letting each bar draw itself, using this view for mapping and
 * for the bar width, then draws a vertical marker at the selected bar while a drag lasts. onDragAt
 * finds the selection by comparing the finger's x with each bar's mapped x. Setting a new list
 * clears the selection.
 */
package com.zq.widget.histogram;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.zq.widget.AxisFrameView;
import com.zq.widget.histogram.rect.Rect;

import java.util.List;

/**
 * Draws its bars on the axis frame, each one slot of the content width minus the spacing. While
 * dragging, the bar nearest the finger is marked and reported to the OnRectSelectListener.
 */
public class HistogramView extends AxisFrameView implements Histogram {

    public interface OnRectSelectListener {
        void onRectSelect(Rect rect);
    }

    private List<Rect> rectList;
    private OnRectSelectListener onRectSelectListener;
    private Rect selectedRect;

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRectList(List<Rect> rectList) {
        this.rectList = rectList;
        selectedRect = null;
        invalidate();
    }

    public void setOnRectSelectListener(OnRectSelectListener onRectSelectListener) {
        this.onRectSelectListener = onRectSelectListener;
    }

    private float getSlotWidth() {
        // A missing or empty list counts as one slot, so there is no division by zero.
        int count = rectList == null || rectList.isEmpty() ? 1 : rectList.size();
        return getContentRegion().width() / (float) count;
    }

    @Override
    public int getRectSpacing() {
        // 30% of a slot and at least 1px: 10 bars over 400px give 40px slots, 12px spacing and
        // 28px bars.
        return Math.max(1, (int) (getSlotWidth() * 0.3f));
    }

    @Override
    public float getRectWidth() {
        return Math.max(1, getSlotWidth() - getRectSpacing());
    }

    @Override
    protected void onDragAt(float x) {
        selectedRect = null;
        if (rectList == null) return;
        // On a tie the earlier bar wins, since only a strictly smaller distance replaces the
        // current choice.
        float best = Float.MAX_VALUE;
        for (Rect rect : rectList) {
            float rx = getXAxisSizeAt(rect.getxValue());
            if (!Float.isNaN(rx) && Math.abs(rx - x) < best) {
                best = Math.abs(rx - x);
                selectedRect = rect;
            }
        }
        // Called on every move, even when the same bar stays selected.
        if (selectedRect != null && onRectSelectListener != null) onRectSelectListener.onRectSelect(selectedRect);
    }

    @Override
    protected void onDrawContent(Canvas canvas) {
        if (rectList == null) return;
        for (Rect rect : rectList) {
            rect.onDraw(canvas, paint, this);
        }
        // The marker shows only during a drag; after lifting, the bars stay but the line is gone.
        if (!isDragging() || selectedRect == null) return;
        float x = getXAxisSizeAt(selectedRect.getxValue());
        android.graphics.Rect region = getContentRegion();
        // Bars leave the shared paint set to fill in their colour, so it is reset first.
        paint.reset();
        paint.setColor(0xFF999999);
        paint.setStrokeWidth(density);
        canvas.drawLine(x, region.top, x, region.bottom, paint);
    }
}

/*
 * Converts axis values into pixels inside a content region that leaves room for labels, so
 * subclasses and the objects they draw share one mapping. onDraw resets the shared paint, draws
 * the y grid with its labels, the base line and the x labels, then calls onDrawContent. Touch
 * handling runs only when dragging is enabled and both axes are set. A down starts the drag, each
 * move goes to the listener and to onDragAt, and up or cancel ends it, with a redraw after each
 * step.
 */
package com.zq.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.zq.widget.axis.Axis;
import com.zq.widget.axis.XAxis;
import com.zq.widget.axis.YAxis;

import java.util.List;

/**
 * Chart frame: maps axis values into the content region, draws the y grid with its labels and
 * the x labels below it, and turns a touch into a drag that reports its x while the finger moves.
 * Subclasses draw their data in onDrawContent and pick what lies under the finger in onDragAt.
 */
public abstract class AxisFrameView extends View implements AxisFrame {

    public interface OnDragStateChangeListener {
        void onStart(float x, float y);

        void onDragging(float x, float y);

        void onStop();
    }

    private XAxis xAxis;
    private YAxis yAxis;
    private OnDragStateChangeListener onDragStateChangeListener;
    private boolean dragEnable = true;
    /**
     * True from a down until up or cancel; a move or lift arriving without it is refused.
     */
    private boolean dragging;

    /**
     * Shared with subclasses; onDraw resets it at the start of every frame.
     */
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Rect contentRegion = new Rect();
    private final float textSize;
    private final float textGap;
    protected final float density;

    public AxisFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        // Label size also sets the room kept above and below the content region.
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics());
        textGap = 4 * density;
    }

    public void setXAxis(XAxis xAxis) {
        this.xAxis = xAxis;
        invalidate();
    }

    public void setYAxis(YAxis yAxis) {
        this.yAxis = yAxis;
        invalidate();
    }

    public OnDragStateChangeListener getOnDragStateChangeListener() {
        return onDragStateChangeListener;
    }

    public void setOnDragStateChangeListener(OnDragStateChangeListener onDragStateChangeListener) {
        this.onDragStateChangeListener = onDragStateChangeListener;
    }

    public void setDragEnable(boolean dragEnable) {
        this.dragEnable = dragEnable;
    }

    protected boolean isDragging() {
        return dragging;
    }

    /**
     * The padded view minus a half text line on top and the x label row at the bottom.
     */
    @Override
    public Rect getContentRegion() {
        // The same Rect object is returned every time, recomputed from the current size and
        // padding, so each call overwrites what earlier callers got.
        contentRegion.set(getPaddingLeft(), (int) (getPaddingTop() + textSize / 2),
                getWidth() - getPaddingRight(), (int) (getHeight() - getPaddingBottom() - textSize - textGap));
        return contentRegion;
    }

    /**
     * NaN when the axis is missing or its range is empty.
     */
    @Override
    public float getXAxisSizeAt(float position) {
        if (xAxis == null || xAxis.getMaxValue() <= xAxis.getMinValue()) return Float.NaN;
        Rect rect = getContentRegion();
        // Linear mapping done in double. With range 0..100, left 10 and width 200, the value 25
        // gives 10 + 25 * 200 / 100 = 60. Values outside the range map outside the region, since
        // nothing clamps them.
        return (float) (rect.left + (position - (double) xAxis.getMinValue()) * rect.width()
                / (xAxis.getMaxValue() - xAxis.getMinValue()));
    }

    @Override
    public float getYAxisSizeAt(float position) {
        if (yAxis == null || yAxis.getMaxValue() <= yAxis.getMinValue()) return Float.NaN;
        Rect rect = getContentRegion();
        // Flipped because screen y grows downwards: the min value lands on rect.bottom and the max
        // on rect.top.
        return (float) (rect.bottom - (position - (double) yAxis.getMinValue()) * rect.height()
                / (yAxis.getMaxValue() - yAxis.getMinValue()));
    }

    /**
     * The frame does not pan, so both translations stay 0.
     */
    @Override
    public float getxAxisTranslation() {
        return 0;
    }

    @Override
    public float getyAxisTranslation() {
        return 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect rect = getContentRegion();
        // reset also clears anti-aliasing and whatever a subclass or bar left on the shared paint,
        // so the needed settings are set again here.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        paint.setStrokeWidth(1);
        if (yAxis != null && yAxis.getItems() != null) {
            for (Axis.Item item : yAxis.getItems()) {
                float y = getYAxisSizeAt(item.getValue());
                // The 1px slack keeps lines that lie exactly on the top or bottom edge from being
                // lost to float rounding.
                if (Float.isNaN(y) || y < rect.top - 1 || y > rect.bottom + 1) continue;
                paint.setColor(0xFFE8E8E8);
                canvas.drawLine(rect.left, y, rect.right, y, paint);
                drawLabel(canvas, item.getDrawText(), rect.left, y - textGap / 2);
            }
        }
        paint.setColor(0xFFD0D0D0);
        canvas.drawLine(rect.left, rect.bottom, rect.right, rect.bottom, paint);
        if (xAxis != null && xAxis.getItems() != null) {
            List<XAxis.Item> items = xAxis.getItems();
            for (XAxis.Item item : items) {
                float x = getXAxisSizeAt(item.getValue());
                String text = item.getDrawText();
                if (Float.isNaN(x) || text == null) continue;
                float width = paint.measureText(text);
                // Centres the label under its tick but keeps it inside the region: a 40px label at
                // x = 5, with left 0, starts at 0 rather than -15.
                float left = Math.max(rect.left, Math.min(x - width / 2, rect.right - width));
                // Subtracting the negative ascent puts the text's top one gap below the axis line.
                drawLabel(canvas, text, left, rect.bottom + textGap - paint.ascent());
            }
        }
        // Content is drawn last, so the data covers the grid lines.
        onDrawContent(canvas);
    }

    private void drawLabel(Canvas canvas, String text, float x, float baseline) {
        if (text == null) return;
        paint.setColor(0xFF999999);
        canvas.drawText(text, x, baseline, paint);
    }

    /**
     * Draws the data over the axes; the paint may be reset freely.
     */
    protected abstract void onDrawContent(Canvas canvas);

    /**
     * Called on touch-down and on every move of a drag with the finger's x.
     */
    protected abstract void onDragAt(float x);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without dragging enabled, or without both axes, the event goes to View's default
        // handling.
        if (!dragEnable || xAxis == null || yAxis == null) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        ViewParent parent = getParent();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                // Keeps a scrolling parent from taking the drag; released again on up or cancel.
                if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
                if (onDragStateChangeListener != null) onDragStateChangeListener.onStart(x, y);
                // Also runs on the down, so the selection appears before any move.
                onDragAt(x);
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) return false;
                if (onDragStateChangeListener != null) onDragStateChangeListener.onDragging(x, y);
                onDragAt(x);
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) return false;
                dragging = false;
                if (parent != null) parent.requestDisallowInterceptTouchEvent(false);
                if (onDragStateChangeListener != null) onDragStateChangeListener.onStop();
                invalidate();
                return true;
        }
        // Other actions, such as extra pointers, are consumed without effect.
        return true;
    }
}

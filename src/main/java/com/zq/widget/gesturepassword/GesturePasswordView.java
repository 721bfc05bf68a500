/*
 * Keeps the pattern as an ordered list of cell indexes. Touch handling appends to it and onDraw
 * renders it, with cell geometry recomputed on every call from the current size and padding. A
 * down clears the old pattern and starts drawing, and each move adds any newly touched cell once.
 * An up reports the list joined into a string, while a cancel ends the gesture without reporting.
 * clearSelectionsDelay wipes a finished pattern later, through the same path as clearSelections.
 */
package com.zq.widget.gesturepassword;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A 3×3 grid of circles. The finger links circles into a pattern; on lifting it the pattern is
 * reported as the cell indexes 0-8 in drawing order (for example "0124"). The pattern stays shown
 * until it is cleared or a new one is started.
 */
public class GesturePasswordView extends View {

    public interface OnGetPasswordListener {
        void onGetPassword(int passwordLength, String password);
    }

    private static final int COLOR_NORMAL = 0xFFCCCCCC;
    private static final int COLOR_SELECTED = 0xFFF04B4B;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Each index appears at most once; its row is index / 3 and its column index % 3.
     */
    private final List<Integer> selections = new ArrayList<>();
    private OnGetPasswordListener onGetPasswordListener;
    /**
     * Last touch point, where the trailing line from the last cell ends.
     */
    private float touchX, touchY;
    /**
     * True from down until up or cancel; only then do moves add cells and the trailing line show.
     */
    private boolean drawing;

    private final Runnable clearRunnable = new Runnable() {
        @Override
        public void run() {
            clearSelections();
        }
    };

    public GesturePasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnGetPasswordListener(OnGetPasswordListener onGetPasswordListener) {
        this.onGetPasswordListener = onGetPasswordListener;
    }

    public void clearSelections() {
        // Cancels a pending delayed clear so it cannot wipe a pattern drawn after this call.
        removeCallbacks(clearRunnable);
        selections.clear();
        drawing = false;
        invalidate();
    }

    public void clearSelectionsDelay(long delayMillis) {
        // Replaces an earlier scheduled clear rather than adding a second.
        removeCallbacks(clearRunnable);
        postDelayed(clearRunnable, delayMillis);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Square by default: unless the height is exact, it asks for the width, capped by any
        // AT_MOST limit.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private float cellSize() {
        // A third of the smaller padded side, so the 3×3 grid is square and fits both ways.
        return Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 3f;
    }

    private float centerX(int index) {
        float grid = cellSize() * 3;
        // Centres the grid in the padded width, then steps to the column. With a width of 400, a
        // height of 300 and no padding, the cell is 100 and the margin 50, so index 5 (column 2)
        // is centred at 50 + 250 = 300.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - grid) / 2f
                + cellSize() * (index % 3 + 0.5f);
    }

    private float centerY(int index) {
        float grid = cellSize() * 3;
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - grid) / 2f
                + cellSize() * (index / 3 + 0.5f);
    }

    private float radius() {
        // Circles span 60% of a cell, so neighbouring circles never overlap.
        return cellSize() * 0.3f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = radius();
        // Grows with the circle size but is never under 2px.
        paint.setStrokeWidth(Math.max(2, radius / 12));
        paint.setColor(COLOR_SELECTED);
        // Lines come first, so the circles painted afterwards cover their ends.
        for (int i = 1; i < selections.size(); i++) {
            int a = selections.get(i - 1), b = selections.get(i);
            canvas.drawLine(centerX(a), centerY(a), centerX(b), centerY(b), paint);
        }
        if (drawing && !selections.isEmpty()) {
            int last = selections.get(selections.size() - 1);
            canvas.drawLine(centerX(last), centerY(last), touchX, touchY, paint);
        }
        for (int i = 0; i < 9; i++) {
            boolean selected = selections.contains(i);
            float cx = centerX(i), cy = centerY(i);
            paint.setStyle(Paint.Style.FILL);
            // The opaque white fill hides lines that pass under unselected circles.
            paint.setColor(selected ? 0x22F04B4B : 0xFFFFFFFF);
            canvas.drawCircle(cx, cy, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(selected ? COLOR_SELECTED : COLOR_NORMAL);
            canvas.drawCircle(cx, cy, radius, paint);
            if (selected) {
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(cx, cy, radius / 3, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch discards the previous pattern and any pending delayed clear.
                clearSelections();
                drawing = true;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                selectAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                if (drawing) selectAt(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!drawing) break;
                drawing = false;
                // Cells top-left, top-middle and centre are reported as length 3 and "014"; an
                // empty pattern is not reported.
                if (event.getActionMasked() == MotionEvent.ACTION_UP && !selections.isEmpty()
                        && onGetPasswordListener != null) {
                    StringBuilder password = new StringBuilder();
                    for (int index : selections) password.append(index);
                    onGetPasswordListener.onGetPassword(selections.size(), password.toString());
                }
                break;
        }
        // Redraws on every event, so the trailing line follows the finger.
        invalidate();
        return true;
    }

    private void selectAt(float x, float y) {
        float radius = radius();
        for (int i = 0; i < 9; i++) {
            float dx = x - centerX(i), dy = y - centerY(i);
            // A cell counts only when the point lies inside its circle; a cell passed between two
            // chosen ones is not added unless the finger enters it.
            if (dx * dx + dy * dy <= radius * radius && !selections.contains(i)) {
                selections.add(i);
                return;
            }
        }
    }
}

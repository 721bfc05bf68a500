/*
 * Keeps the wheel's scroll state in a single pixel offset. Dragging writes it directly, the fling
 * scroller writes it frame by frame in computeScroll, and onDraw reads it to place each row
 * against the centre line. When a fling stops, computeScroll snaps the offset to the nearest row
 * and calls select. select is the one path that updates the position and calls the listener, and
 * it records that a report happened so the runnable posted on attach does not report again.
 */
package com.zq.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

/**
 * A vertical wheel showing VISIBLE_COUNT rows of its adapter, the selected row in the middle band.
 * Dragging or flinging scrolls it; it settles on a row and selects it. A selection, whether set in
 * code or by scrolling, is reported to the OnItemSelectListener as (position, previous position,
 * position). Once attached, the wheel reports its first selection if nothing has been reported
 * yet, so a wheel driving other wheels fills them even when no position was set.
 */
public class TDWheelView extends View {

    /**
     * Half of this (2, by integer division) is how many rows show above and below the centre row.
     */
    private static final int VISIBLE_COUNT = 5;

    private Adapter adapter;
    private OnItemSelectListener onItemSelectListener;
    private int selectPosition;
    /**
     * Set only by select, and only when the listener was actually called; read once, in the
     * runnable posted on attach.
     */
    private boolean selectReported;
    /** Scroll distance from row 0, in pixels. */
    private float offset;
    /**
     * Finger y of the previous touch event; each move scrolls by the difference.
     */
    private float lastY;

    private final float itemHeight;
    private final float textSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;

    public TDWheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 40dp per row in pixels; every conversion between offset and position multiplies or
        // divides by this.
        itemHeight = 40 * getResources().getDisplayMetrics().density;
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        scroller = new OverScroller(context);
    }

    public Adapter getAdapter() {
        return adapter;
    }

    /**
     * Keeps the current position, brought into the new adapter's range.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        // Stops a running fling so computeScroll cannot later overwrite the offset set below.
        scroller.forceFinished(true);
        // With a null or empty adapter this yields 0.
        selectPosition = clamp(selectPosition);
        offset = selectPosition * itemHeight;
        invalidate();
    }

    public void setOnItemSelectListener(OnItemSelectListener onItemSelectListener) {
        this.onItemSelectListener = onItemSelectListener;
    }

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int position) {
        scroller.forceFinished(true);
        select(clamp(position));
    }

    private int getCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int clamp(int position) {
        // With no items the inner min gives -1 and the outer max lifts it to 0, so the result is
        // never negative; with 10 items, 12 becomes 9.
        return Math.max(0, Math.min(getCount() - 1, position));
    }

    private void select(int position) {
        int old = selectPosition;
        selectPosition = position;
        offset = position * itemHeight;
        invalidate();
        // Nothing is reported for an empty wheel or when there is no listener, and selectReported
        // stays false, so the attach runnable may still report later.
        if (getCount() > 0 && onItemSelectListener != null) {
            selectReported = true;
            onItemSelectListener.onItemSelect(position, old, position);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Posted, so that runnables the owner posted before attaching run first.
        post(new Runnable() {
            @Override
            public void run() {
                // Reports the current position with old equal to it, unless setSelectPosition or a
                // settled scroll has already reported.
                if (!selectReported) select(selectPosition);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize lets an exact parent size override this height, or an AT_MOST limit cap it.
        int height = (int) (itemHeight * VISIBLE_COUNT) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setColor(0xFFE0E0E0);
        paint.setStrokeWidth(1);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
        int count = getCount();
        // First row that can be visible: the centre row is offset / itemHeight, two rows show
        // above it, and one more covers a row partly scrolled in. Offset 250 with rows of 100
        // gives 2 - 2 - 1 = -1, which the loop raises to 0.
        int first = (int) (offset / itemHeight) - VISIBLE_COUNT / 2 - 1;
        for (int i = Math.max(0, first); i < count && i <= first + VISIBLE_COUNT + 2; i++) {
            // A row whose index times itemHeight equals offset lands exactly on the centre line.
            float y = centerY + i * itemHeight - offset;
            // 0 at the centre, reaching 1 three rows away; one and a half rows away gives 0.5, so
            // the text is drawn at 87.5% size.
            float distance = Math.min(1, Math.abs(y - centerY) / (itemHeight * (VISIBLE_COUNT / 2 + 1)));
            paint.setTextSize(textSize * (1 - 0.25f * distance));
            paint.setColor(Math.abs(y - centerY) < itemHeight / 2 ? 0xFF333333 : 0xFF999999);
            // ascent is negative, so subtracting half of descent plus ascent moves the baseline
            // down and centres the glyphs on y.
            float baseline = y - (paint.descent() + paint.ascent()) / 2;
            drawText(canvas, adapter.getTextAt(i), getWidth() / 2f, baseline, Paint.Align.CENTER);
            drawText(canvas, adapter.getLeftExtraText(i), getPaddingLeft(), baseline, Paint.Align.LEFT);
            drawText(canvas, adapter.getRightExtraText(i), getWidth() - getPaddingRight(), baseline, Paint.Align.RIGHT);
        }
    }

    private void drawText(Canvas canvas, String text, float x, float baseline, Paint.Align align) {
        if (text == null) return;
        paint.setTextAlign(align);
        canvas.drawText(text, x, baseline, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // An empty wheel refuses the touch; this also keeps the bounds below from going negative.
        if (getCount() == 0) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastY = y;
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Finger moving up lowers y and raises offset, showing later rows; the offset
                // stays between row 0 and the last row.
                offset = Math.max(0, Math.min((getCount() - 1) * itemHeight, offset + lastY - y));
                lastY = y;
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // 1000 gives pixels per second; the tracker is then recycled, so the next down
                // obtains a fresh one.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                // Velocity is negated because offset moves opposite to the finger; the fling is
                // bounded by the same range as dragging.
                scroller.fling(0, (int) offset, 0, -velocity, 0, 0, 0, (int) ((getCount() - 1) * itemHeight));
                postInvalidateOnAnimation();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // False when no scroll is running, so an ordinary redraw changes nothing here.
        if (!scroller.computeScrollOffset()) return;
        offset = scroller.getCurrY();
        if (!scroller.isFinished()) {
            postInvalidateOnAnimation();
            return;
        }
        // Nearest row: an offset of 230 with rows of 100 rounds to row 2.
        int position = clamp(Math.round(offset / itemHeight));
        // Not yet aligned, so it animates from 230 to 200; when that scroll ends this method runs
        // again, finds the offset aligned and takes one of the branches below.
        if (Math.round(offset) != Math.round(position * itemHeight)) {
            scroller.startScroll(0, Math.round(offset), 0, Math.round(position * itemHeight - offset));
            postInvalidateOnAnimation();
        } else if (position != selectPosition) {
            select(position);
        } else {
            // Same row as before: the offset is aligned exactly and nothing is reported.
            offset = position * itemHeight;
            invalidate();
        }
    }
}

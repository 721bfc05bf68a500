/*
 * Keeps the scroll position as a pixel offset from minValue, with tickSpacing pixels per STEP of
 * value, and clamps it to the range from the min indicate value to maxValue. Touch moves change
 * the offset directly. On release a fling runs in the OverScroller, computeScroll applies its
 * positions frame by frame, and settle then starts a short scroll to the nearest tick and finishes
 * once the offset is on it. Every applied offset goes through valueAt and reportValue, which calls
 * the listener only when the rounded value changes.
 */
package com.zq.widget.rulerview;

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
 * A horizontal ruler from minValue to maxValue, one tick per STEP, a labelled tick every ten.
 * The fixed centre line indicates a value; dragging or flinging the ruler changes it, and it
 * settles on a tick. The indicated value never goes below the min indicate value. Values the user
 * scrolls to are reported to the listener; scrollToValue moves silently.
 */
public class RulerView extends View {

    public interface OnIndicateValueChangeListener {
        void onIndicateValueChange(int value);
    }

    /**
     * Value per tick; ten ticks make one labelled major tick.
     */
    private static final int STEP = 100;

    private int minValue = 0;
    private int maxValue = 100000;
    private int minIndicateValue = 0;
    /**
     * Set to -1 before any value is known, so the first scrolled value is always reported.
     */
    private int indicateValue = -1;
    /** Distance scrolled from minValue, in pixels. */
    private float offset;
    /**
     * Finger x at the previous touch event, used for the per-move delta.
     */
    private float lastX;

    /**
     * Pixels between ticks: 8 dp, for example 16 px at density 2.
     */
    private final float tickSpacing;
    private final float density;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller scroller;
    private VelocityTracker velocityTracker;
    private OnIndicateValueChangeListener onIndicateValueChangeListener;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        tickSpacing = 8 * density;
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        // Re-clamps the current offset against the new range; the indicated value is not reported.
        scrollToOffset(offset);
    }

    public void setMinIndicateValue(int minIndicateValue) {
        this.minIndicateValue = minIndicateValue;
        scrollToOffset(offset);
    }

    public void setOnIndicateValueChangeListener(OnIndicateValueChangeListener onIndicateValueChangeListener) {
        this.onIndicateValueChangeListener = onIndicateValueChangeListener;
    }

    public void scrollToValue(int value) {
        scroller.forceFinished(true);
        // Example with minValue 0 and tickSpacing 16: value 2500 maps to offset 400. Offsets out
        // of range are clamped, and setting indicateValue keeps the listener from firing later for
        // this value.
        scrollToOffset((value - minValue) * tickSpacing / STEP);
        indicateValue = valueAt(offset);
    }

    private float minOffset() {
        // Lowest allowed offset: the position of the min indicate value, or 0 when that value is
        // below minValue. Example: a min indicate value of 500 with tickSpacing 16 gives 80.
        return (Math.max(minValue, minIndicateValue) - minValue) * tickSpacing / STEP;
    }

    private float maxOffset() {
        // Never below minOffset, so the clamp stays valid even when maxValue is below the min
        // indicate value.
        return Math.max(minOffset(), (maxValue - minValue) * tickSpacing / STEP);
    }

    private void scrollToOffset(float newOffset) {
        offset = Math.max(minOffset(), Math.min(maxOffset(), newOffset));
        invalidate();
    }

    private int valueAt(float offset) {
        // Rounds to the nearest tick. For example, offset 40 with spacing 16 is 2.5 ticks, which
        // rounds to 3 and gives minValue + 300; the result is then clamped into the allowed value
        // range.
        int value = minValue + Math.round(offset / tickSpacing) * STEP;
        return Math.max(Math.max(minValue, minIndicateValue), Math.min(maxValue, value));
    }

    private void reportValue() {
        int value = valueAt(offset);
        if (value != indicateValue) {
            indicateValue = value;
            if (onIndicateValueChangeListener != null) onIndicateValueChangeListener.onIndicateValueChange(value);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is 60 dp plus padding unless the parent dictates otherwise; width takes whatever
        // the parent offers.
        int height = (int) (60 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float center = getWidth() / 2f;
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Counts the ticks from the centre to either edge and adds two, so partly visible ticks at
        // the edges are still drawn.
        int half = (int) (center / tickSpacing) + 2;
        int centerTick = Math.round(offset / tickSpacing);
        paint.setStrokeWidth(density);
        paint.setColor(0xFFCCCCCC);
        canvas.drawLine(0, top, getWidth(), top, paint);
        // Only the ticks near the offset are drawn, however long the whole range is.
        for (int tick = centerTick - half; tick <= centerTick + half; tick++) {
            int value = minValue + tick * STEP;
            if (value < minValue || value > maxValue) continue;
            // Tick positions move left as the offset grows, which keeps the tick at the offset
            // under the centre line.
            float x = center + tick * tickSpacing - offset;
            // Major ticks are values that are multiples of 1000, so labels depend on the value and
            // not on the tick's index.
            boolean major = value % (STEP * 10) == 0;
            paint.setColor(0xFF999999);
            canvas.drawLine(x, top, x, top + (major ? 20 : 10) * density, paint);
            if (major) {
                paint.setColor(0xFF666666);
                canvas.drawText(String.valueOf(value), x, bottom - paint.descent(), paint);
            }
        }
        paint.setColor(0xFFF04B4B);
        paint.setStrokeWidth(2 * density);
        canvas.drawLine(center, top, center, top + 28 * density, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                lastX = x;
                // Stops a scrolling parent from taking over horizontal drags.
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Dragging right moves the ruler toward smaller values, so the offset falls by the
                // distance the finger moved.
                scrollToOffset(offset + lastX - x);
                lastX = x;
                reportValue();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                velocityTracker.computeCurrentVelocity(1000);
                // Velocity is in pixels per second; it is negated because a rightward fling must
                // lower the offset.
                int velocity = (int) velocityTracker.getXVelocity();
                // The tracker is recycled and set to null here; the next event obtains a fresh
                // one.
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling((int) offset, 0, -velocity, 0, (int) minOffset(), (int) maxOffset(), 0, 0);
                // If the fling ended at once because there was no velocity, settle starts the snap
                // directly.
                settle();
                break;
        }
        return true;
    }

    /** Starts the snap to the nearest tick once no fling is running. */
    private void settle() {
        if (scroller.isFinished()) {
            // Nearest tick position, clamped to the range. The comparison uses whole pixels
            // because OverScroller works in ints.
            float target = Math.max(minOffset(), Math.min(maxOffset(), Math.round(offset / tickSpacing) * tickSpacing));
            if (Math.round(target) != Math.round(offset)) {
                // The snap runs as a scroll. computeScroll applies it and calls settle again when
                // it ends, and settle then takes the else branch.
                scroller.startScroll(Math.round(offset), 0, Math.round(target - offset), 0);
            } else {
                // Already on the tick: pins the exact float offset, reports the value and stops
                // requesting frames.
                scrollToOffset(target);
                reportValue();
                return;
            }
        }
        // Requests a frame so that computeScroll runs and applies the scroller's next position.
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame's position is clamped, drawn and reported, so the listener sees values as
            // the ruler passes them.
            scrollToOffset(scroller.getCurrX());
            reportValue();
            // After a fling this starts the snap; after a snap it finishes on the tick.
            if (scroller.isFinished()) settle();
            else postInvalidateOnAnimation();
        }
    }
}

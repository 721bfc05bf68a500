/*
 * Shows the 26 letters in equal rows over the padded height and maps each touch's y to a row.
 * Every touch event except release or cancel picks a row, and when that row differs from the
 * current one it redraws the highlight and reports the letter. Release or cancel clears the
 * selection without reporting anything.
 */
package com.zq.widget.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * A column of the letters A to Z. Touching or sliding over it reports each letter the finger
 * reaches; the touched letter is highlighted.
 */
public class Sidebar extends View {

    public interface OnLetterSelectChangeListener {
        void onLetterSelectChange(String str);
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnLetterSelectChangeListener onLetterSelectChangeListener;
    /**
     * Index of the touched letter, or -1 when no finger is down. A new touch always differs from
     * -1, so its first letter is always reported.
     */
    private int selected = -1;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnLetterSelectChangeListener(OnLetterSelectChangeListener onLetterSelectChangeListener) {
        this.onLetterSelectChangeListener = onLetterSelectChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Natural width is twice the width of a W, and natural height is one text line per letter,
        // both before padding.
        int width = (int) (paint.measureText("W") * 2) + getPaddingLeft() + getPaddingRight();
        int height = (int) ((paint.descent() - paint.ascent()) * LETTERS.length()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float getItemHeight() {
        // Rows divide the actual padded height, which may differ from the measured height if the
        // parent forces a size.
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) LETTERS.length();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Lays a light grey tint over the whole bar while a finger is down.
        if (selected >= 0) canvas.drawColor(0x22000000);
        float itemHeight = getItemHeight();
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        // Baseline offset that centres the text in its row, since ascent is negative. Example: a
        // row of 40 with ascent -30 and descent 8 gives 31, so the glyphs span 1 to 39.
        float offset = (itemHeight - paint.descent() - paint.ascent()) / 2f;
        for (int i = 0; i < LETTERS.length(); i++) {
            paint.setColor(i == selected ? 0xFFF04B4B : 0xFF666666);
            canvas.drawText(LETTERS.substring(i, i + 1), x, getPaddingTop() + i * itemHeight + offset, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            selected = -1;
            invalidate();
            return true;
        }
        // Row under the finger. A y above or below the letters is clamped to A or Z, so sliding
        // past either end keeps reporting the end letter.
        int index = (int) ((event.getY() - getPaddingTop()) / getItemHeight());
        index = Math.max(0, Math.min(LETTERS.length() - 1, index));
        if (index != selected) {
            selected = index;
            invalidate();
            if (onLetterSelectChangeListener != null) {
                onLetterSelectChangeListener.onLetterSelectChange(LETTERS.substring(index, index + 1));
            }
        }
        return true;
    }
}

/*
 * A single-line TextView that lowers its text size until the text fits the width inside its
 * compound paddings. The size never goes below a minimum read from the first entry of the
 * AutoScaleTextView styleable. Size changes and text changes both trigger the fit. Trial sizes are
 * measured on a separate TextPaint copied from the view's paint, so the drawn text is untouched
 * until the final size is applied. Each pass starts from the current text size, so this code only
 * ever reduces the size, and a later shorter text keeps the reduced size.
 */
package com.lormevio.fund.trade.gui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;

import com.lormevio.fund.trade.R;

/**
 * 根据宽度自动缩小字号的单行TextView
 */
public class AutoScaleTextView extends AppCompatTextView {

    /**
     * Measuring copy of the view's paint; it is created in each constructor before init, which
     * copies the view's paint settings into it.
     */
    private TextPaint computePaint;
    /**
     * In pixels; it stays 0 when no attributes are given, so the text can then shrink as far as 0.
     */
    private float minTextSize;

    public AutoScaleTextView(Context context) {
        super(context);
        computePaint = new TextPaint();
        init(context, null, 0);
    }

    public AutoScaleTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        computePaint = new TextPaint();
        init(context, attrs, 0);
    }

    public AutoScaleTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        computePaint = new TextPaint();
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Copies the typeface and other paint settings so that measurements match what is drawn.
        computePaint.set(getPaint());
        if (attrs != null) {
            TypedArray typedArray
                    = context.obtainStyledAttributes(attrs, R.styleable.AutoScaleTextView, defStyleAttr, 0);
            // Reads index 0 of the styleable array as a pixel size, defaulting to 0.
            this.minTextSize = typedArray.getDimensionPixelSize(0, 0);
            typedArray.recycle();
        }
        // The fit only measures the text as one line, so more lines are ruled out.
        setMaxLines(1);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resolveTextSize();
        Log.i("Test", "------w-------" + w + "--------h-----" + h);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        super.onTextChanged(text, start, before, after);
        resolveTextSize();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    private void resolveTextSize() {
        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        // Compound padding includes any compound drawables, so the limit is the width left for the
        // text itself. Before the first layout the width is 0 and the method returns here, so
        // calls made during construction never reach computePaint.
        int widthLimit = getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (widthLimit <= 0) {
            return;
        }

        float textSize = getTextSize();
        // Already at or below the minimum, so there is nothing to shrink.
        if (textSize <= minTextSize) {
            return;
        }

        String string = text.toString();
        computePaint.setTextSize(textSize);
        float currentTextSize = textSize;
        // 逐步缩小字号直到文字放得下，最小不低于 minTextSize
        while (computePaint.measureText(string) > widthLimit) {
            // Steps down 1 px at a time: with a 40 px size, a 30 px minimum and text that first
            // fits at 36 px, the loop measures at 40, 39, 38, 37 and 36 and stops there. If the
            // size reaches 30 first, it is clamped to 30 and the loop stops.
            currentTextSize -= 1;
            if (currentTextSize <= minTextSize) {
                currentTextSize = minTextSize;
                break;
            }
            computePaint.setTextSize(currentTextSize);
        }
        // Applies the result in pixels, matching the units of getTextSize and minTextSize, and
        // only when the loop changed it.
        if (currentTextSize != textSize) {
            setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTextSize);
        }

    }
}

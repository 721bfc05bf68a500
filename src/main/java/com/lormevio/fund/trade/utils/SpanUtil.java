/*
 * Builds styled text around one SpannableStringBuilder. The setters style a range of text already
 * present, and the append methods add text with a span covering just the new part. Each method
 * returns this so calls chain. build() returns the same builder, so later calls still change text
 * already handed out.
 */
package com.lormevio.fund.trade.utils;

import android.graphics.Typeface;
import android.support.annotation.ColorInt;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.lormevio.fund.trade.widget.span.DeleteLineSpan;

public class SpanUtil {

    private SpannableStringBuilder spannableStringBuilder;

    public SpanUtil() {
        spannableStringBuilder = new SpannableStringBuilder();
    }

    public SpanUtil(String text) {
        spannableStringBuilder = new SpannableStringBuilder(text);
    }

    public SpanUtil setSize(int size, int start, int end) {
        // The true flag makes size a dip value. Ranges are start-inclusive and end-exclusive and
        // must lie within the current text.
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(size, true),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtil setColor(@ColorInt int color,
                             int start, int end) {
        spannableStringBuilder.setSpan(new ForegroundColorSpan(color),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtil setStyle(int start, int end) {
        spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtil appendSpan(CharSequence c, Object span) {
        // Null or empty text appends nothing and sets no span.
        if (TextUtils.isEmpty(c)) {
            return this;
        }
        int length = spannableStringBuilder.length();
        int endIndex = length + c.length();
        spannableStringBuilder.append(c);
        // INCLUSIVE_EXCLUSIVE lets the span grow over text inserted at its start but not at its
        // end. Later appends therefore stay outside this span.
        spannableStringBuilder.setSpan(span, length, endIndex, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SpanUtil appendDeleteLineSpan(CharSequence c) {
        return appendSpan(c, new DeleteLineSpan());
    }

    public SpannableStringBuilder build() {
        return spannableStringBuilder;
    }
}

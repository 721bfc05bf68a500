/*
 * Builds a SpannableString that colors every case-insensitive occurrence of a keyword in a text.
 * The usual order is construct, then fillColor, then getResult; getResult before fillColor returns
 * the plain text.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.support.annotation.ColorInt;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

/**
 * 把文本中出现的关键字（不区分大小写，每处都）标上颜色：new HighlightFormatUtil(text, key, color).fillColor().getResult()
 */
public class HighlightFormatUtil {

    private final String text;
    private final String keyword;
    private final int color;
    private SpannableString result;

    public HighlightFormatUtil(String text, String keyword, @ColorInt int color) {
        // A null text becomes an empty string so the span-building steps never need a null check.
        this.text = text == null ? "" : text;
        this.keyword = keyword;
        this.color = color;
    }

    public HighlightFormatUtil fillColor() {
        result = new SpannableString(text);
        // An empty or null keyword leaves the result as unstyled text, and indexOf("") would
        // otherwise match at every position without moving forward.
        if (TextUtils.isEmpty(keyword)) {
            return this;
        }
        String lowerText = text.toLowerCase();
        String lowerKey = keyword.toLowerCase();
        int start = lowerText.indexOf(lowerKey);
        while (start >= 0) {
            result.setSpan(new ForegroundColorSpan(color), start, start + lowerKey.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The search restarts just after the previous match, so matches never overlap; text
            // "aaa" with keyword "aa" gets one span covering 0 to 2.
            start = lowerText.indexOf(lowerKey, start + lowerKey.length());
        }
        return this;
    }

    public CharSequence getResult() {
        // Returns the styled text once fillColor has run, and the plain text before that.
        return result == null ? text : result;
    }
}

/*
 * Parses HTML into styled text and swaps each link span for a URLSpanWrapper that keeps the URL,
 * takes the brownGolden colour and passes clicks to the given listener.
 */
package com.lormevio.fund.lib_dependence.widget.html;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.URLSpan;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.span.URLSpanWrapper;

/**
 * 解析 html 文本，其中的链接换成 {@link URLSpanWrapper}
 */
public class HtmlTextHelper {

    public Spanned fromHtml(String html, Context context, @Nullable URLSpanWrapper.OnClickListener onClickListener) {
        // Copied into a builder so spans can be removed and added.
        SpannableStringBuilder builder = new SpannableStringBuilder(Html.fromHtml(html));
        int linkColor = ContextCompat.getColor(context, R.color.brownGolden);
        for (URLSpan span : builder.getSpans(0, builder.length(), URLSpan.class)) {
            int start = builder.getSpanStart(span);
            int end = builder.getSpanEnd(span);
            int flags = builder.getSpanFlags(span);
            // The replacement covers the same range with the same flags; with a null listener the
            // wrapper falls back to URLSpan's own click handling.
            builder.removeSpan(span);
            builder.setSpan(new URLSpanWrapper(span.getURL(), linkColor, onClickListener), start, end, flags);
        }
        return builder;
    }
}

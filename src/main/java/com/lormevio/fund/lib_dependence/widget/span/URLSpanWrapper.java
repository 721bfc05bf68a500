/*
 * A URLSpan that hands clicks and the URL to a listener when one is given, otherwise leaves the
 * click to URLSpan, and draws its text in the given colour without underline.
 */
package com.lormevio.fund.lib_dependence.widget.span;

import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

/**
 * 链接：点击交给 {@link OnClickListener}，没有监听器时按普通链接打开；链接颜色由外部指定，无下划线
 */
public class URLSpanWrapper extends URLSpan {

    public interface OnClickListener {
        void onClick(View view, String url);
    }

    @ColorInt
    private final int linkColor;
    private final OnClickListener onClickListener;

    public URLSpanWrapper(String url, @ColorInt int linkColor, OnClickListener onClickListener) {
        super(url);
        this.linkColor = linkColor;
        this.onClickListener = onClickListener;
    }

    @Override
    public void onClick(View widget) {
        if (onClickListener != null) {
            onClickListener.onClick(widget, getURL());
        } else {
            super.onClick(widget);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The paint is set here instead of through URLSpan, so the text colour comes only from
        // linkColor.
        ds.setColor(linkColor);
        ds.setUnderlineText(false);
    }
}

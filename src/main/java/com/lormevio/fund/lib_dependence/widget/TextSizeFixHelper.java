/*
 * Shrinks the text size of a single-line TextView after each layout until its plain-string text
 * fits the width left between padding and side drawables. attachToTextView registers the helper as
 * a layout listener. The helper keeps no per-view state, so one instance can serve several views.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.graphics.drawable.Drawable;
import android.support.v4.widget.TextViewCompat;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

public class TextSizeFixHelper implements View.OnLayoutChangeListener {

    public void attachToTextView(TextView textView) {
        textView.addOnLayoutChangeListener(this);
    }

    public void detachFromTextView(TextView textView) {
        textView.removeOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (!(view instanceof TextView)) return;
        TextView tv = (TextView) view;
        CharSequence text = tv.getText();
        // Empty text and text that is not a String, such as spanned text, are left untouched.
        if (TextUtils.isEmpty(text) || !(text instanceof String)) return;
        if (TextViewCompat.getMaxLines(tv) == 1) {
            Drawable[] compoundDrawables = tv.getCompoundDrawables();
            Drawable left_drawable = compoundDrawables[0];
            Drawable right_drawable= compoundDrawables[2];
            int compoundDrawablePadding = tv.getCompoundDrawablePadding();
            // Uses the new bounds, then subtracts each left or right drawable's width plus the
            // drawable padding. Top and bottom drawables are not counted.
            int width = right - left - tv.getPaddingLeft() - tv.getPaddingRight();
            if(left_drawable!=null){
                width-=compoundDrawablePadding + left_drawable.getBounds().width();
            }
            if(right_drawable!=null){
                width-=compoundDrawablePadding + right_drawable.getBounds().width();
            }
            // Measuring on a copy leaves the view's own paint unchanged until a size is chosen.
            TextPaint textPaint = new TextPaint(tv.getPaint());
            float textSize = textPaint.getTextSize();
            // Steps down 1px at a time from the current size, so the size never grows back.
            // Example: width 200 and text measuring 230 at 40px tries 39, 38 and so on, then
            // applies the first size measuring 200 or less. If no positive size fits, the loop
            // ends without changing the size.
            while (textSize > 0) {
                textPaint.setTextSize(textSize);
                float measureWidth = textPaint.measureText((String) text);
                if (measureWidth > width){
                    textSize -= 1;
                    continue;
                }else {
                    // The unit is pixels because the size came from the paint, which works in
                    // pixels.
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
                    break;
                }
            }
        }
    }
}

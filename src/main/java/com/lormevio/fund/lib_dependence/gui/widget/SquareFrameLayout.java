/*
 * Measures a FrameLayout so that its height follows its width. The incoming height spec is used
 * only when it is exact and at least as large as the width. Otherwise a height spec is built from
 * the width spec and the vertical margins.
 */
package com.lormevio.fund.lib_dependence.gui.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);

        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        if (heightSpecSize >=widthSpecSize && heightMode == MeasureSpec.EXACTLY) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }else {
            // This needs MarginLayoutParams from the parent, so the layout must be attached to a
            // ViewGroup whose params extend them.
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams)getLayoutParams();
            int childWidthSpec;
            if(layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
                // A width of 300 with top and bottom margins of 10 gives an exact height of 280;
                // the max keeps the size from going negative.
                int widthWithoutPadding = Math.max(0, widthSpecSize - layoutParams.topMargin - layoutParams.bottomMargin);
                childWidthSpec  = MeasureSpec.makeMeasureSpec(widthWithoutPadding, MeasureSpec.EXACTLY);
            }else {
                childWidthSpec = getChildMeasureSpec(widthMeasureSpec, layoutParams.topMargin + layoutParams.bottomMargin, layoutParams.width);
            }
            // The width spec passes through unchanged, and only the height spec is replaced.
            super.onMeasure(widthMeasureSpec, childWidthSpec);
        }
    }
}

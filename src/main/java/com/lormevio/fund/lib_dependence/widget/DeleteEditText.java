/*
 * Shows a clear icon as the right compound drawable only while the field has focus and holds text,
 * and empties the field when a touch on that icon is released. init loads the icon and sets its
 * bounds to its intrinsic size, and every later focus or text change runs updateDeleteIcon to add
 * or remove it while keeping the other three compound drawables. onTouchEvent recognises the icon
 * by reference, so the icon counts as shown only while the right drawable is this same object.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.lormevio.fund.lib_dependence.R;

/**
 * 带删除按钮的输入框：有焦点且有文字时右侧显示删除图标，点击图标清空内容
 */
public class DeleteEditText extends AppCompatEditText {

    /**
     * Loaded once per view in init; it is null before then, which updateDeleteIcon checks for.
     */
    private Drawable deleteDrawable;

    public DeleteEditText(Context context) {
        super(context);
        init(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeleteEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        deleteDrawable = ContextCompat.getDrawable(context, R.drawable.ic_edit_clear);
        // setCompoundDrawables uses the drawable's own bounds rather than its intrinsic size, so
        // the bounds must be set before the icon is first shown.
        deleteDrawable.setBounds(0, 0, deleteDrawable.getIntrinsicWidth(), deleteDrawable.getIntrinsicHeight());
        updateDeleteIcon();
    }

    /**
     * Overridden rather than listened to, so listeners set by callers don't replace it.
     */
    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateDeleteIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateDeleteIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area is a full-height strip from the icon's left edge to the right padding: for
        // a 600px view with 20px right padding and a 48px icon, x >= 532 counts. Both down and up
        // are consumed there, so the touch never reaches the normal text handling.
        if (getCompoundDrawables()[2] == deleteDrawable
                && event.getX() >= getWidth() - getPaddingRight() - deleteDrawable.getBounds().width()) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Clearing the text triggers onTextChanged, which runs updateDeleteIcon again and
                // hides the icon.
                setText("");
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateDeleteIcon() {
        // Also called from the super constructor, before deleteDrawable is loaded.
        if (deleteDrawable == null) {
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? deleteDrawable : null, drawables[3]);
    }
}

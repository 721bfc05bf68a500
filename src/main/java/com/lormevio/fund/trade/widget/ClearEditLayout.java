/*
 * A FrameLayout that wraps an EditText child and adds an image button at its end edge. Tapping the
 * button clears the whole text. init reads the button's drawable and padding from the
 * ClearEditLayout attributes. onFinishInflate then finds the first EditText child, builds and adds
 * the button, and attaches a TextWatcher. The watcher keeps the button invisible while the text is
 * empty.
 */
package com.lormevio.fund.trade.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lormevio.fund.trade.R;

/**
 * 带清除按钮的输入框布局
 */
public class ClearEditLayout extends FrameLayout {

    private ImageView clearButton;
    private EditText editText;
    private Drawable clearDrawable;
    /**
     * The common padding is used for any side whose own padding is not greater than 0.
     */
    private int clearDrawablePadding;
    private int clearDrawablePaddingLeft;
    private int clearDrawablePaddingTop;
    private int clearDrawablePaddingRight;
    private int clearDrawablePaddingBottom;
    /**
     * A single tap clears the text; the watcher then hides the button.
     */
    View.OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteEditText();
        }
    };
    View.OnTouchListener onTouchListener = new OnTouchListener() {
        boolean isLongPressed = false;
        Runnable checkLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                isLongPressed = true;
                post(deleteEditTextRunnable);
            }
        };


        Runnable deleteEditTextRunnable = new Runnable() {
            @Override
            public void run() {
                deleteEditText();
                postDelayed(this, 100);
            }
        };

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isLongPressed = false;
                    postDelayed(checkLongPressRunnable, 500);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    removeCallbacks(checkLongPressRunnable);
                    removeCallbacks(deleteEditTextRunnable);
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    removeCallbacks(checkLongPressRunnable);
                    removeCallbacks(deleteEditTextRunnable);
                    break;
                }
            }
            return isLongPressed;//返回true时onClickListener不再响应
        }
    };

    public ClearEditLayout(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public ClearEditLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ClearEditLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Without attributes the drawable stays null and every padding stays 0, so the button has no
     * image. The values are read by position in the styleable array.
     */
    private void init(Context context, AttributeSet attrs) {
        if (null != attrs) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditLayout, R.attr.ClearEditLayoutStyle, 0);
            clearDrawable = typedArray.getDrawable(0);
            clearDrawablePadding = typedArray.getDimensionPixelSize(1, 0);
            clearDrawablePaddingLeft = typedArray.getDimensionPixelSize(3, 0);
            clearDrawablePaddingTop = typedArray.getDimensionPixelSize(5, 0);
            clearDrawablePaddingRight = typedArray.getDimensionPixelSize(4, 0);
            clearDrawablePaddingBottom = typedArray.getDimensionPixelSize(2, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = getChildAt(i);
            if (childAt instanceof EditText) {
                editText = (EditText) childAt;
                break;
            }
        }
        if (null == editText) {
            throw new NullPointerException("this layout must have a editText child");
        }
        // The watcher is attached before the button exists, but it fires only on later text
        // changes, after makeClearButton has assigned clearButton.
        editText.addTextChangedListener(textWatcher);
        View clearBtnView = makeClearButton();
        // Added as the last child, so the FrameLayout draws it above the EditText, at the end edge
        // and centered vertically.
        addView(clearBtnView);
        // Sets the starting state for any text given in XML.
        updateClearButtonState();
    }

    private void updateClearButtonState() {
        int length = editText.getText().length();
        // INVISIBLE rather than GONE keeps the button's space in the layout while the text is
        // empty.
        if (length <= 0) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            updateClearButtonState();
        }
    };

    private View makeClearButton() {
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        clearButton = new ImageView(getContext());
        clearButton.setImageDrawable(clearDrawable);
        clearButton.setOnClickListener(onClickListener);
        clearButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // For example, a common padding of 8 with a left value of 0 and a right value of 12 gives
        // left 8 and right 12. A side set explicitly to 0 still takes the common padding.
        int left = clearDrawablePaddingLeft > 0 ? clearDrawablePaddingLeft : clearDrawablePadding;
        int top = clearDrawablePaddingTop > 0 ? clearDrawablePaddingTop : clearDrawablePadding;
        int right = clearDrawablePaddingRight > 0 ? clearDrawablePaddingRight : clearDrawablePadding;
        int bottom = clearDrawablePaddingBottom > 0 ? clearDrawablePaddingBottom : clearDrawablePadding;
        clearButton.setPadding(left, top, right, bottom);
        clearButton.setLayoutParams(lp);
        return clearButton;
    }


    private void deleteEditText() {
        Editable text = editText.getText();
        // Clearing the Editable fires afterTextChanged, which hides the button.
        text.clear();
    }


    @Override
    public int getBaseline() {
        // Reports the EditText's baseline so that baseline-aligned parents line up with the text.
        // Before inflation finishes there is no EditText, and the frame's own baseline is used.
        return null != editText ? editText.getBaseline() : super.getBaseline();
    }
}

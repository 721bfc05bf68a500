/*
 * Wraps an EditText child in a FrameLayout and, once inflated from XML, adds a clear button over
 * its end edge, centered vertically. A TextWatcher updates the button after each edit: visible
 * when there is text, invisible when empty. Tapping the button clears all the text. The button's
 * drawable and per-side padding come from the ClearEditLayout attributes, and the baseline is
 * taken from the EditText.
 */
package com.lormevio.fund.lib_dependence.widget;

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

import com.lormevio.fund.lib_dependence.R;

public class ClearEditLayout extends FrameLayout {

    private EditText et;
    private ImageView clearButton;

    /**
     * Fallback for any side whose own padding is zero or unset.
     */
    private int clearDrawablePadding;
    private int clearDrawablePaddingLeft;
    private int clearDrawablePaddingTop;
    private int clearDrawablePaddingRight;
    private int clearDrawablePaddingBottom;

    private Drawable clearDrawable;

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

    private void init(Context context, AttributeSet attrs) {
        // Attributes are read only when attrs is non-null; otherwise the drawable stays null and
        // every padding stays 0.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ClearEditLayout, R.attr.ClearEditLayoutStyle, 0);
            clearDrawable = typedArray.getDrawable(R.styleable.ClearEditLayout_clearDrawable);
            clearDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.ClearEditLayout_clearDrawablePadding, 0);
            clearDrawablePaddingLeft = typedArray.getDimensionPixelSize(R.styleable.ClearEditLayout_clearDrawablePaddingLeft, 0);
            clearDrawablePaddingTop = typedArray.getDimensionPixelSize(R.styleable.ClearEditLayout_clearDrawablePaddingTop, 0);
            clearDrawablePaddingRight = typedArray.getDimensionPixelSize(R.styleable.ClearEditLayout_clearDrawablePaddingRight, 0);
            clearDrawablePaddingBottom = typedArray.getDimensionPixelSize(R.styleable.ClearEditLayout_clearDrawablePaddingBottom, 0);
            typedArray.recycle();
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The first EditText among the direct children is used; any later ones get no watcher.
        int childCount = getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if (view instanceof EditText) {
                et = (EditText) view;
                break;
            }
        }
        if (et == null) {
            throw new NullPointerException("this layout must have a editText child");
        }
        // The order matters: updateClearButtonState reads clearButton, which only exists after
        // makeClearButton, so the first state update must come last.
        et.addTextChangedListener(textWatcher);
        // Added last, so the FrameLayout draws the button above the EditText.
        addView(makeClearButton());
        updateClearButtonState();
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

    /**
     * INVISIBLE rather than GONE keeps the button's space in the layout when the text is empty.
     */
    private void updateClearButtonState() {
        if (et.getText().length() > 0) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(INVISIBLE);
        }
    }

    private View makeClearButton() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.END | Gravity.CENTER_VERTICAL;
        clearButton = new ImageView(getContext());
        clearButton.setImageDrawable(clearDrawable);
        clearButton.setOnClickListener(onClickListener);
        clearButton.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Each side uses its own value only when positive. Example: clearDrawablePadding 8 and
        // clearDrawablePaddingLeft 12, others unset, gives padding 12, 8, 8, 8.
        int left = clearDrawablePaddingLeft > 0 ? clearDrawablePaddingLeft : clearDrawablePadding;
        int top = clearDrawablePaddingTop > 0 ? clearDrawablePaddingTop : clearDrawablePadding;
        int right = clearDrawablePaddingRight > 0 ? clearDrawablePaddingRight : clearDrawablePadding;
        int bottom = clearDrawablePaddingBottom > 0 ? clearDrawablePaddingBottom : clearDrawablePadding;
        clearButton.setPadding(
                left,
                top,
                right,
                bottom
        );
        clearButton.setLayoutParams(layoutParams);
        return clearButton;
    }

    OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            deleteEditText();
        }
    };

    /**
     * ACTION_DOWN queues a 500 ms long-press check; if it runs, deletion starts and repeats until
     * ACTION_UP or ACTION_CANCEL removes both runnables.
     */
    OnTouchListener onTouchListener = new OnTouchListener() {

        Runnable deleteEditTextRunnable = new Runnable() {
            @Override
            public void run() {
                deleteEditText();
                // Reposts itself, so deletion repeats every 100 ms until removeCallbacks stops it.
                postDelayed(this, 100);
            }
        };

        Runnable checkLongPressRunnable = new Runnable() {
            @Override
            public void run() {
                isLongPressed = true;
                post(deleteEditTextRunnable);
            }
        };

        private boolean isLongPressed;

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isLongPressed = false;
                    postDelayed(checkLongPressRunnable, 500);
                    break;
                case MotionEvent.ACTION_UP:
                    removeCallbacks(checkLongPressRunnable);
                    removeCallbacks(deleteEditTextRunnable);
                    break;
                case MotionEvent.ACTION_CANCEL:
                    removeCallbacks(checkLongPressRunnable);
                    removeCallbacks(deleteEditTextRunnable);
                    break;
            }
            // Returns false until the long-press check has run, then true for the rest of the
            // gesture.
            return isLongPressed;
        }
    };

    /**
     * Clears the whole text, not one character; the watcher's afterTextChanged then hides the
     * button.
     */
    private void deleteEditText() {
        Editable text = et.getText();
        text.clear();
    }

    @Override
    public int getBaseline() {
        // Before onFinishInflate finds the EditText, the FrameLayout's own baseline is used.
        if (et != null) {
            return et.getBaseline();
        }
        return super.getBaseline();
    }
}

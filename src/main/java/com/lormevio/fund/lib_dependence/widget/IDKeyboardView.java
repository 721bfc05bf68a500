/*
 * Provides an on-screen keypad of digits, X, delete and close that edits an EditText it is handed,
 * in place of the system keyboard. setupEditText must run before any key is tapped; it stores the
 * target and reads its length limit once, by reflection on any InputFilter.LengthFilter. Taps go
 * to onClick, which inserts at the cursor through append or deletes the character before the
 * cursor. Holding delete starts a touch-driven timer: after 700 ms, deletion repeats every 100 ms
 * until the finger lifts. show and hide animate the view and change its visibility when the
 * animation ends.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lormevio.fund.lib_dependence.R;

import java.lang.reflect.Field;

/**
 * 输入+身份证号专用键盘
 */
public class IDKeyboardView extends LinearLayout implements View.OnClickListener, View.OnTouchListener {

    private Animation mInAnim, mOutAnim;

    private EditText mEditText;

    /**
     * Posted 700 ms after delete is pressed; when it runs, the press counts as long and the
     * repeating deletion starts.
     */
    private Runnable mLongPressRunnable = new Runnable() {
        @Override
        public void run() {
            isLongPress = true;
            post(mDeleteCharRunnable);
        }
    };
    /**
     * Deletes one character, then reposts itself every 100 ms until onTouch removes it on
     * ACTION_UP or ACTION_CANCEL; holding for 1 s gives deletions near 700, 800, 900 and 1000 ms.
     */
    private Runnable mDeleteCharRunnable = new Runnable() {
        @Override
        public void run() {
            deleteChar();
            postDelayed(this, 100);
        }
    };

    /**
     * Becomes true once the long-press timer fires; onTouch returns it, so the rest of that touch
     * is consumed and the release does not also fire a click deletion.
     */
    private boolean isLongPress;
    /**
     * Limit read from the target's LengthFilter, or -1 when it has none; append ignores any value
     * of 0 or below.
     */
    private int mMaxLength;

    public IDKeyboardView(Context context) {
        this(context, null);
    }

    public IDKeyboardView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IDKeyboardView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        this.setOrientation(VERTICAL);
        this.setBackgroundResource(R.color.lighterGray);

        View view = inflate(context, R.layout.id_keyboard_view, this);

        mInAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_in);
        mOutAnim = AnimationUtils.loadAnimation(context, R.anim.push_bottom_out);

        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.iv_delete).setOnClickListener(this);
        // Delete has both listeners: a short tap ends in onClick, while a hold is served by the
        // timers in onTouch.
        view.findViewById(R.id.iv_delete).setOnTouchListener(this);
        view.findViewById(R.id.tv_number_one).setOnClickListener(this);
        view.findViewById(R.id.tv_number_two).setOnClickListener(this);
        view.findViewById(R.id.tv_number_three).setOnClickListener(this);
        view.findViewById(R.id.tv_number_four).setOnClickListener(this);
        view.findViewById(R.id.tv_number_five).setOnClickListener(this);
        view.findViewById(R.id.tv_number_six).setOnClickListener(this);
        view.findViewById(R.id.tv_number_seven).setOnClickListener(this);
        view.findViewById(R.id.tv_number_eight).setOnClickListener(this);
        view.findViewById(R.id.tv_number_nine).setOnClickListener(this);
        view.findViewById(R.id.tv_number_zero).setOnClickListener(this);
        view.findViewById(R.id.tv_number_x).setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        if (mEditText == null) {
            throw new NullPointerException("EditText is not set up ,please call setupEditText first.");
        }

        int selectionEnd = mEditText.getSelectionEnd();

        int id = v.getId();
        if (id == R.id.tv_number_one) {
            append("1");

        } else if (id == R.id.tv_number_two) {
            append("2");

        } else if (id == R.id.tv_number_three) {
            append("3");

        } else if (id == R.id.tv_number_four) {
            append("4");

        } else if (id == R.id.tv_number_five) {
            append("5");

        } else if (id == R.id.tv_number_six) {
            append("6");

        } else if (id == R.id.tv_number_seven) {
            append("7");

        } else if (id == R.id.tv_number_eight) {
            append("8");

        } else if (id == R.id.tv_number_nine) {
            append("9");

        } else if (id == R.id.tv_number_x) {
            append("X");

        } else if (id == R.id.tv_number_zero) {
            append("0");

        } else if (id == R.id.iv_delete) {
            // Removes the one character before the cursor, e.g. the "3" in "12345" with the cursor
            // at 3; with the cursor at 0 nothing changes.
            if (selectionEnd > 0) {
                mEditText.getEditableText().delete(mEditText.getSelectionEnd() - 1, mEditText.getSelectionEnd());
            }

        } else if (id == R.id.iv_close) {
            hide();

        }

    }

    /**
     * Puts one key's text at the cursor and moves the cursor after it. The limit check uses the
     * cursor position, not the text length: with a limit of 18 and the cursor at 18 the key is
     * ignored.
     */
    private void append(String string) {

        int selectionEnd = mEditText.getSelectionEnd();

        if (mMaxLength > 0 && selectionEnd >= mMaxLength) {
            return;
        }

        // Cursor at the end: append and jump to the new end; otherwise insert at the cursor and
        // step it forward by one, the length of every key string.
        if (mEditText.getEditableText().length() == selectionEnd) {
            mEditText.getEditableText().append(string);
            mEditText.setSelection(mEditText.getText().length());
        } else {
            mEditText.getEditableText().insert(selectionEnd, string);
            mEditText.setSelection(selectionEnd + 1);
        }

    }

    public void setupEditText(EditText editText) {
        this.mEditText = editText;
        this.mMaxLength = getMaxLength(editText);
    }

    /**
     * Acts only when GONE or INVISIBLE; the view turns VISIBLE when the in-animation ends, not
     * when it starts.
     */
    public void show() {
        if (getVisibility() == GONE || getVisibility() == INVISIBLE) {
            startAnimation(mInAnim);
            mInAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    /**
     * Acts only when VISIBLE; the view turns GONE after the out-animation ends, so a second call
     * during the animation restarts it.
     */
    public void hide() {
        if (getVisibility() == VISIBLE) {
            startAnimation(mOutAnim);
            mOutAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    setVisibility(GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        // ACTION_DOWN resets the flag and arms the 700 ms timer; UP and CANCEL remove both the
        // pending timer and any running repeat, so releasing earlier leaves only the normal click.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isLongPress = false;
                postDelayed(mLongPressRunnable, 700);
                break;
            case MotionEvent.ACTION_UP:
                removeCallbacks(mLongPressRunnable);
                removeCallbacks(mDeleteCharRunnable);
                break;
            case MotionEvent.ACTION_CANCEL:
                removeCallbacks(mLongPressRunnable);
                removeCallbacks(mDeleteCharRunnable);
                break;
        }

        return isLongPress;
    }

    private void deleteChar() {
        if (mEditText.getSelectionEnd() > 0) {
            mEditText.getEditableText().delete(mEditText.getSelectionEnd() - 1, mEditText.getSelectionEnd());
        }
    }

    /**
     * Reads the private mMax field of each InputFilter.LengthFilter by reflection and returns the
     * last one found, or -1 when none exists; a reflection failure is printed and keeps the value
     * found so far.
     */
    private int getMaxLength(TextView textView) {
        int MAX_LENGTH = -1;
        final InputFilter[] filters = textView.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                Field mMaxField;
                try {
                    mMaxField = filter.getClass().getDeclaredField("mMax");
                    mMaxField.setAccessible(true);
                    if (mMaxField.isAccessible()) {
                        MAX_LENGTH = mMaxField.getInt(filter);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return MAX_LENGTH;
    }
}

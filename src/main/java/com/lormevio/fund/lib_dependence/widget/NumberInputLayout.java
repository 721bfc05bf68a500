/*
 * Lays out six single-character EditText boxes in a row and makes them act as one code field.
 * After init binds the boxes, each gets a TurnFocusTextWatcher that keeps one character, moves
 * focus forward when a character arrives and reports every edit, plus an InternalKeyListener that,
 * for boxes 2 to 6, clears and focuses the previous box when delete is pressed in an empty one.
 * The change listener receives the joined text after every edit; completion listeners fire only
 * when the sixth box has focus and all six hold text. The ButterKnife binding is dropped on detach
 * and rebuilt on attach.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.utils.DensityUtil;

/**
 * 适用于短信验证码等类型的输入控件，可自动跳转下一个输入框，可监听输入完成事件
 */
public class NumberInputLayout extends LinearLayout {

    /**
     * Left margin in pixels between neighbouring boxes; 10 dp when attributes are given without
     * it, and 0 when the view is built without attributes.
     */
    private int itemSpacing;
    /**
     * Pixel width for every box; 0 unless the itemWidth attribute sets it.
     */
    private int itemWidth;

    @BindView(R.id.et_sms_code1)
    EditText etSmsCode1;
    @BindView(R.id.et_sms_code2)
    EditText etSmsCode2;
    @BindView(R.id.et_sms_code3)
    EditText etSmsCode3;
    @BindView(R.id.et_sms_code4)
    EditText etSmsCode4;
    @BindView(R.id.et_sms_code5)
    EditText etSmsCode5;
    @BindView(R.id.et_sms_code6)
    EditText etSmsCode6;

    /**
     * Kept in fields so saveSelection, restoreSelection and the key listeners can detach and
     * reattach these exact instances.
     */
    private TextWatcher textWatcher1;
    private TextWatcher textWatcher2;
    private TextWatcher textWatcher3;
    private TextWatcher textWatcher4;
    private TextWatcher textWatcher5;
    private TextWatcher textWatcher6;

    private Unbinder mUnBinder;

    private OnTextInputCompleteListener onTextInputCompleteListener;
    private OnTextInputChangeListener onTextInputChangeListener;

    private int selectionStart1;
    private int selectionStart2;
    private int selectionStart3;
    private int selectionStart4;
    private int selectionStart5;
    private int selectionStart6;

    public NumberInputLayout(Context context) {
        super(context);
        init(context, null);
    }

    public NumberInputLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NumberInputLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {

        if (attrs != null) {
            TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.NumberInputLayout);
            itemSpacing = array.getDimensionPixelSize(R.styleable.NumberInputLayout_itemSpacing, DensityUtil.dp2px(context, 10));
            itemWidth = array.getDimensionPixelSize(R.styleable.NumberInputLayout_itemWidth, 0);
            array.recycle();
        }

        // The layout must be inflated and bound before any step below, since all of them use the
        // six box fields.
        setOrientation(HORIZONTAL);
        inflate(context, R.layout.view_text_input_layout, this);
        mUnBinder = ButterKnife.bind(this);

        // The first box gets no left margin and each later one gets itemSpacing; with itemWidth 40
        // px and spacing 10 px the boxes and gaps span 6*40 + 5*10 = 290 px.
        setWidthAndMargin(etSmsCode1, itemWidth, 0, 0, 0, 0);
        setWidthAndMargin(etSmsCode2, itemWidth, itemSpacing, 0, 0, 0);
        setWidthAndMargin(etSmsCode3, itemWidth, itemSpacing, 0, 0, 0);
        setWidthAndMargin(etSmsCode4, itemWidth, itemSpacing, 0, 0, 0);
        setWidthAndMargin(etSmsCode5, itemWidth, itemSpacing, 0, 0, 0);
        setWidthAndMargin(etSmsCode6, itemWidth, itemSpacing, 0, 0, 0);

        // Box 1 has no previous box and box 6 no next one, which ends the focus chain at both
        // sides.
        textWatcher1 = new TurnFocusTextWatcher(
                null,
                etSmsCode1,
                etSmsCode2
        );
        etSmsCode1.addTextChangedListener(textWatcher1);

        textWatcher2 = new TurnFocusTextWatcher(
                etSmsCode1,
                etSmsCode2,
                etSmsCode3
        );
        etSmsCode2.addTextChangedListener(textWatcher2);

        textWatcher3 = new TurnFocusTextWatcher(
                etSmsCode2,
                etSmsCode3,
                etSmsCode4
        );
        etSmsCode3.addTextChangedListener(textWatcher3);

        textWatcher4 = new TurnFocusTextWatcher(
                etSmsCode3,
                etSmsCode4,
                etSmsCode5
        );
        etSmsCode4.addTextChangedListener(textWatcher4);

        textWatcher5 = new TurnFocusTextWatcher(
                etSmsCode4,
                etSmsCode5,
                etSmsCode6
        );
        etSmsCode5.addTextChangedListener(textWatcher5);

        textWatcher6 = new TurnFocusTextWatcher(
                etSmsCode5,
                etSmsCode6,
                null
        );
        etSmsCode6.addTextChangedListener(textWatcher6);

        // Each listener gets the previous box and that box's watcher so it can clear the box
        // without the watcher reacting; box 1 has none, so its listener never acts.
        etSmsCode1.setOnKeyListener(new InternalKeyListener(
                null,
                null,
                etSmsCode1
        ));

        etSmsCode2.setOnKeyListener(new InternalKeyListener(
                etSmsCode1,
                textWatcher1,
                etSmsCode2
        ));

        etSmsCode3.setOnKeyListener(new InternalKeyListener(
                etSmsCode2,
                textWatcher2,
                etSmsCode3
        ));

        etSmsCode4.setOnKeyListener(new InternalKeyListener(
                etSmsCode3,
                textWatcher3,
                etSmsCode4
        ));

        etSmsCode5.setOnKeyListener(new InternalKeyListener(
                etSmsCode4,
                textWatcher4,
                etSmsCode5
        ));

        etSmsCode6.setOnKeyListener(new InternalKeyListener(
                etSmsCode5,
                textWatcher5,
                etSmsCode6
        ));

        etSmsCode1.requestFocus();
    }

    public void setInputType(int inputType) {
        etSmsCode1.setInputType(inputType);
        etSmsCode2.setInputType(inputType);
        etSmsCode3.setInputType(inputType);
        etSmsCode4.setInputType(inputType);
        etSmsCode5.setInputType(inputType);
        etSmsCode6.setInputType(inputType);
    }

    /**
     * Applies one index to all six boxes; setSelection throws IndexOutOfBoundsException past a
     * box's text length, so for empty boxes only 0 works.
     */
    public void setSelection(int index) {
        etSmsCode1.setSelection(index);
        etSmsCode2.setSelection(index);
        etSmsCode3.setSelection(index);
        etSmsCode4.setSelection(index);
        etSmsCode5.setSelection(index);
        etSmsCode6.setSelection(index);
    }

    /**
     * The cast needs MarginLayoutParams on the child, which LinearLayout children have; width and
     * all four margins are overwritten.
     */
    static void setWidthAndMargin(View view, int width, int leftMargin, int topMargin, int rightMargin, int bottomMargin) {
        MarginLayoutParams lp = (MarginLayoutParams) view.getLayoutParams();
        lp.leftMargin = leftMargin;
        lp.topMargin = topMargin;
        lp.width = width;
        lp.rightMargin = rightMargin;
        lp.bottomMargin = bottomMargin;
        view.setLayoutParams(lp);
    }

    /**
     * Pair with restoreSelection: this records the cursors and detaches all six watchers, so text
     * set in between neither moves focus, trims nor notifies listeners.
     */
    public void saveSelection() {
        selectionStart1 = etSmsCode1.getSelectionStart();
        selectionStart2 = etSmsCode2.getSelectionStart();
        selectionStart3 = etSmsCode3.getSelectionStart();
        selectionStart4 = etSmsCode4.getSelectionStart();
        selectionStart5 = etSmsCode5.getSelectionStart();
        selectionStart6 = etSmsCode6.getSelectionStart();

        etSmsCode1.removeTextChangedListener(textWatcher1);
        etSmsCode2.removeTextChangedListener(textWatcher2);
        etSmsCode3.removeTextChangedListener(textWatcher3);
        etSmsCode4.removeTextChangedListener(textWatcher4);
        etSmsCode5.removeTextChangedListener(textWatcher5);
        etSmsCode6.removeTextChangedListener(textWatcher6);
    }

    /**
     * setSelection throws if a saved position is beyond the text now in that box.
     * addTextChangedListener keeps duplicates, so calling this without a preceding saveSelection
     * attaches each watcher twice.
     */
    public void restoreSelection() {
        etSmsCode1.setSelection(selectionStart1);
        etSmsCode2.setSelection(selectionStart2);
        etSmsCode3.setSelection(selectionStart3);
        etSmsCode4.setSelection(selectionStart4);
        etSmsCode5.setSelection(selectionStart5);
        etSmsCode6.setSelection(selectionStart6);

        etSmsCode1.addTextChangedListener(textWatcher1);
        etSmsCode2.addTextChangedListener(textWatcher2);
        etSmsCode3.addTextChangedListener(textWatcher3);
        etSmsCode4.addTextChangedListener(textWatcher4);
        etSmsCode5.addTextChangedListener(textWatcher5);
        etSmsCode6.addTextChangedListener(textWatcher6);
    }

    /**
     * Each clear runs that box's watcher on empty text, which unselects the box and sends the
     * shortened joined text to the change listener; focus then returns to box 1.
     */
    public void clearText() {
        etSmsCode1.getText().clear();
        etSmsCode2.getText().clear();
        etSmsCode3.getText().clear();
        etSmsCode4.getText().clear();
        etSmsCode5.getText().clear();
        etSmsCode6.getText().clear();
        etSmsCode1.requestFocus();
    }

    public String getText() {
        return etSmsCode1.getText().toString()
                + etSmsCode2.getText().toString()
                + etSmsCode3.getText().toString()
                + etSmsCode4.getText().toString()
                + etSmsCode5.getText().toString()
                + etSmsCode6.getText().toString();
    }

    class TurnFocusTextWatcher implements TextWatcher {

        EditText last;
        EditText current;
        EditText next;

        TurnFocusTextWatcher(EditText last, EditText current, EditText next) {
            this.last = last;
            this.current = current;
            this.next = next;
        }

        /**
         * Runs when text from index 1 onward is removed with nothing inserted, including the trim
         * in afterTextChanged; focus then moves to the previous box with its cursor at its end.
         */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            if (start == 1 && after == 0 && last != null) {
                last.requestFocus();
                int length = last.getText().length();
                if (length > 0) {
                    last.setSelection(length);
                }
            }
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // One character moves focus to the next box with the cursor at 0; more keeps only the
            // first. If a box holds "5" with the cursor at 0 and "7" is typed, "75" becomes "7";
            // with the cursor at the end, "57" becomes "5". The trim edits the text again, so this
            // watcher runs once more.
            int length = s.length();

            if (length == 1) {
                if (next != null) {
                    next.requestFocus();
                    next.setSelection(0);
                }
            } else if (length > 1) {
                s.delete(1, s.length());
            }

            updateEditBackground(current);
            onSmsCodeInputChange();
        }
    }

    private void updateEditBackground(EditText current) {
        if (current.getText().length() > 0) {
            current.setSelected(true);
        } else {
            current.setSelected(false);
        }
    }

    class InternalKeyListener implements View.OnKeyListener {

        EditText last;
        TextWatcher lastTextWatcher;
        EditText editText;

        InternalKeyListener(EditText last, TextWatcher lastTextWatcher, EditText editText) {
            this.last = last;
            this.lastTextWatcher = lastTextWatcher;
            this.editText = editText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down of delete in an empty box acts; the previous box's watcher is
            // removed while its text is cleared, so the clearing neither shifts focus nor notifies
            // listeners. Returning false lets the event continue.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (editText.getText().length() <= 0) {
                    if (last != null) {
                        last.removeTextChangedListener(lastTextWatcher);
                        last.setText(null);
                        last.addTextChangedListener(lastTextWatcher);
                        last.requestFocus();

                        updateEditBackground(last);
                    }
                }
            }
            return false;
        }
    }

    /**
     * The change listener gets the joined, trimmed text on every call. Completion needs box 6
     * focused and no box empty: with boxes 1 to 5 holding "1" to "5", typing "6" in box 6 reports
     * "123456", and focus stays there as box 6 has no next box.
     */
    private void onSmsCodeInputChange() {

        String smsCode1 = etSmsCode1.getText().toString().trim();
        String smsCode2 = etSmsCode2.getText().toString().trim();
        String smsCode3 = etSmsCode3.getText().toString().trim();
        String smsCode4 = etSmsCode4.getText().toString().trim();
        String smsCode5 = etSmsCode5.getText().toString().trim();
        String smsCode6 = etSmsCode6.getText().toString().trim();

        if (onTextInputChangeListener != null) {
            onTextInputChangeListener.onTextInputChange(smsCode1 + smsCode2 + smsCode3 + smsCode4 + smsCode5 + smsCode6);
        }

        if (!etSmsCode6.hasFocus()) {
            return;
        }

        if (!TextUtils.isEmpty(smsCode1) &&
                !TextUtils.isEmpty(smsCode2) &&
                !TextUtils.isEmpty(smsCode3) &&
                !TextUtils.isEmpty(smsCode4) &&
                !TextUtils.isEmpty(smsCode5) &&
                !TextUtils.isEmpty(smsCode6)) {

            if (onTextInputCompleteListener != null) {
                onTextInputCompleteListener.onTextInputComplete(smsCode1 + smsCode2 + smsCode3 + smsCode4 + smsCode5 + smsCode6);
            }
            // A change listener also receives completion through its inherited method, independent
            // of the completion listener.
            if (onTextInputChangeListener != null) {
                onTextInputChangeListener.onTextInputComplete(smsCode1 + smsCode2 + smsCode3 + smsCode4 + smsCode5 + smsCode6);
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Binds the boxes again when the view returns after a detach.
        if (etSmsCode1 == null) {
            // Rebinding finds the same child views, so the watchers and key listeners attached in
            // init stay in place.
            mUnBinder = ButterKnife.bind(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Until the view is attached again, methods that read the box fields, such as getText or
        // clearText, throw NullPointerException.
        super.onDetachedFromWindow();
        // Unbinding sets the six box fields to null; onAttachedToWindow() binds them again.
        mUnBinder.unbind();
    }

    public OnTextInputCompleteListener getOnTextInputCompleteListener() {
        return onTextInputCompleteListener;
    }

    public void setOnTextInputCompleteListener(OnTextInputCompleteListener onTextInputCompleteListener) {
        this.onTextInputCompleteListener = onTextInputCompleteListener;
    }

    /**
     * Returns the first box, in order 1 to 6, that has or contains focus, or null when none does.
     */
    private EditText getFocusedEditText() {
        if (etSmsCode1.hasFocus()) {
            return etSmsCode1;
        } else if (etSmsCode2.hasFocus()) {
            return etSmsCode2;
        } else if (etSmsCode3.hasFocus()) {
            return etSmsCode3;
        } else if (etSmsCode4.hasFocus()) {
            return etSmsCode4;
        } else if (etSmsCode5.hasFocus()) {
            return etSmsCode5;
        } else if (etSmsCode6.hasFocus()) {
            return etSmsCode6;
        }
        return null;
    }

    public OnTextInputChangeListener getOnTextInputChangeListener() {
        return onTextInputChangeListener;
    }

    public void setOnTextInputChangeListener(OnTextInputChangeListener onTextInputChangeListener) {
        this.onTextInputChangeListener = onTextInputChangeListener;
    }

    /**
     * Indices 0 to 5 focus and return the matching box; any other index changes nothing and
     * returns null.
     */
    @Nullable
    public View requestChildFocus(int index) {
        switch (index) {
            case 0:
                etSmsCode1.requestFocus();
                return etSmsCode1;
            case 1:
                etSmsCode2.requestFocus();
                return etSmsCode2;
            case 2:
                etSmsCode3.requestFocus();
                return etSmsCode3;
            case 3:
                etSmsCode4.requestFocus();
                return etSmsCode4;
            case 4:
                etSmsCode5.requestFocus();
                return etSmsCode5;
            case 5:
                etSmsCode6.requestFocus();
                return etSmsCode6;
        }
        return null;
    }

    public interface OnTextInputCompleteListener {
        void onTextInputComplete(String text);
    }

    /**
     * Extends the completion listener, so one implementation handles both each change and
     * completion.
     */
    public interface OnTextInputChangeListener extends OnTextInputCompleteListener {
        void onTextInputChange(String text);
    }
}

/*
 * Checked-change listener that shows the EditText's text plainly when checked and masks it as a
 * password when unchecked, keeping the cursor in place.
 */
package com.lormevio.fund.trade.widget;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * 显示/隐藏EditText的内容
 */
public class EditTextShowHideChangedListener implements CompoundButton.OnCheckedChangeListener {
    private EditText mEditText;
    public EditTextShowHideChangedListener(EditText editText) {
        mEditText = editText;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Saved first because changing the input type can move the cursor; it is restored
        // afterwards.
        int selectionStart = mEditText.getSelectionStart();
        mEditText.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        mEditText.setSelection(selectionStart);
    }
}

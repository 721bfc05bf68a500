/*
 * Toggles an EditText between visible text when the CheckBox is checked and password-masked input
 * when unchecked, keeping the cursor position across the change.
 */
package com.lormevio.fund.lib_dependence.widget;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

/**
 * 设置EditView的输入模式（输入内容和密文模式）
 * 适用于CheckBox做密文（云闪付之类）
 */
public class EditTextShowHideChangedListener implements CompoundButton.OnCheckedChangeListener {


    private EditText mEditText;

    public EditTextShowHideChangedListener(EditText editText) {
        mEditText = editText;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Read before setInputType, since the restore below needs the position from before the
        // type change.
        int selectionStart = mEditText.getSelectionStart();
        //判断CheckBox选择状态，决定密码内容是否显示
        mEditText.setInputType(isChecked ? InputType.TYPE_CLASS_TEXT :
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

        // 设置光标的位置不变，因为不设置的话光标会跑到前面
        mEditText.setSelection(selectionStart);
    }
}

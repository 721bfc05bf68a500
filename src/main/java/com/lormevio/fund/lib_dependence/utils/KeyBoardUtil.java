/*
 * Shows and hides the soft keyboard for a view, and stops an EditText from opening the system
 * keyboard so a custom keyboard can be used instead.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtil {

    public static void showKeyBoard(View view) {
        // The input method shows a keyboard only for the focused view, so focus is requested
        // first.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyBoard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Hiding works through the window token, so any view attached to the same window can
            // be passed.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 输入框获得焦点时不弹出系统键盘（由自定义键盘输入）
     */
    public static void hideSystemKeyboard(Activity activity, EditText editText) {
        // The window mode keeps the keyboard hidden when the screen opens, setShowSoftInputOnFocus
        // stops focus from opening it later, and the final call hides one that is already showing.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        editText.setShowSoftInputOnFocus(false);
        hideKeyBoard(editText);
    }
}

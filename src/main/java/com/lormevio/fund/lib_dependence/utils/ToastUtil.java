/*
 * Shows messages through one Toast kept in a static field and reused, so each message replaces the
 * previous text. A constructor call makes the Toast only while the field is empty, and getInstance
 * lazily creates the single ToastUtil. reset clears the Toast, after which both showToast
 * overloads return without showing anything.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil sToastUtil;
    private static Toast sToast;

    @SuppressLint("ShowToast")
    public ToastUtil(Context mContext) {
        if (sToast == null) {
            sToast = Toast.makeText(mContext, "", Toast.LENGTH_SHORT);
        }
    }

    public static ToastUtil getInstance(Context context) {
        if (sToastUtil == null) {
            sToastUtil = new ToastUtil(context);
        }
        return sToastUtil;
    }

    public void showToast(String text, int duration) {
        if (sToast == null) {
            return;
        }
        sToast.setDuration(duration);
        sToast.setText(text);
        sToast.show();
    }

    public void showToast(@StringRes int resId, int duration) {
        if (sToast == null) {
            return;
        }
        sToast.setDuration(duration);
        sToast.setText(resId);
        sToast.show();
    }

    public void reset() {
        sToast = null;
    }
}

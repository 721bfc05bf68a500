/*
 * Shows messages through one static Toast that is created on first use and then reused. Each call
 * replaces the shown text and duration instead of creating another toast.
 */
package com.lormevio.fund.trade.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.StringRes;
import android.widget.Toast;

public class ToastUtil {
    private static ToastUtil sToastUtil;
    private static Toast sToast;

    @SuppressLint("ShowToast")
    public ToastUtil(Context context){
        if (sToast == null) {
            // The Toast keeps the first context passed in, and later constructions reuse it.
            sToast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
        }
    }

    public static ToastUtil getInstance(Context context){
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

    /**
     * After reset both showToast methods do nothing. getInstance() returns the existing object
     * without rebuilding the Toast, so the Toast returns only if the constructor runs again.
     */
    public void reset() {
        sToast = null;
    }
}

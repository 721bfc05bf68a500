/*
 * Sends info and debug logs to Logcat only when Config.DEBUG is true, so release builds log
 * nothing through these methods.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.util.Log;

import com.lormevio.fund.lib_dependence.config.Config;

/**
 * 仅调试模式输出日志
 */
public class LogUtil {

    public static void i(String tag, String msg) {
        if (Config.DEBUG) {
            // String.valueOf turns a null message into the text "null" before it is passed to Log.
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void d(String tag, String msg) {
        if (Config.DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }
}

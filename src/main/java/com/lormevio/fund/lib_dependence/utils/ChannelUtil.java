/*
 * Reads the distribution channel from the application's manifest meta-data and returns it as a
 * string, or an empty string when it is absent or cannot be read.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ChannelUtil {

    /**
     * 渠道号：清单中 application 的 meta-data "UMENG_CHANNEL"，没有时为空串
     */
    public static String getApkChannel(Context context) {
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                // meta-data values can be parsed as numbers, so the raw Object is converted with
                // String.valueOf; an Integer 100 becomes "100" instead of causing a
                // ClassCastException.
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }
}

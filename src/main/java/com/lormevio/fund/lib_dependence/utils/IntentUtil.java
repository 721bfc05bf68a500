/*
 * Starts system screens (app details, browser, app market page, dialer) through one helper that
 * adds the new-task flag when needed and shows a toast if no app can handle the intent.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.widget.Toast;

public class IntentUtil {

    /**
     * 打开本应用的系统设置页（用户在那里开启权限）
     */
    public static void startInstalledAppDetails(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        start(context, intent);
    }

    public static void browser(Context context, String url) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /**
     * 打开应用市场中本应用的页面
     */
    public static void gotoAppShop(Context context) {
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
    }

    /**
     * 打开拨号界面并填入号码
     */
    public static void dial(Context context, String phoneNum) {
        // ACTION_DIAL only fills in the number in the dialer and does not place the call, so no
        // call permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneNum)));
    }

    private static void start(Context context, Intent intent) {
        // A context that is not an Activity, such as the Application, must start activities in a
        // new task or startActivity throws, so the flag is added only in that case.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // ActivityNotFoundException means no installed app can handle the intent, and the user
            // sees a toast instead of a crash.
            ToastUtil.getInstance(context).showToast("未找到可以打开的应用", Toast.LENGTH_SHORT);
        }
    }
}

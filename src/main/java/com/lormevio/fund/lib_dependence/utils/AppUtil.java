/*
 * Gathers app-level queries and shortcuts: the version name, whether the current process is the
 * main one, the notification permission state, a jump to notification settings, and checks for
 * whether two messaging apps are installed.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.provider.Settings;
import android.support.v4.app.NotificationManagerCompat;

import com.lormevio.fund.lib_dependence.app.BaseApplication;

public class AppUtil {

    /**
     * Reads versionName from the app's own package info through the context returned by
     * BaseApplication.get; it gives an empty string if the lookup fails.
     */
    public static String getAppVersionName() {
        Context context = BaseApplication.get();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The main process is the one whose process name equals the package name; extra processes are
     * named with a suffix after a colon.
     */
    public static boolean isMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null || am.getRunningAppProcesses() == null) {
            // When the process list cannot be read, the method assumes the main process, so
            // main-process initialization still runs.
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == Process.myPid()) {
                return context.getPackageName().equals(info.processName);
            }
        }
        // The method also returns true if no entry matches this pid.
        return true;
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    public static void navigateToAppNotificationSettings(Context context) {
        Intent intent;
        // Android O and later offer a per-app notification settings page; older versions fall back
        // to the general app details page for this package.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
        }
        context.startActivity(intent);
    }

    public static boolean isWChatAvailable(Context context) {
        return isInstalled(context, "com.tencent.mm");
    }

    public static boolean isQQAvailable(Context context) {
        return isInstalled(context, "com.tencent.mobileqq");
    }

    /**
     * getPackageInfo throws NameNotFoundException for a package that is not installed, so the
     * exception is used as the "not installed" result.
     */
    private static boolean isInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}

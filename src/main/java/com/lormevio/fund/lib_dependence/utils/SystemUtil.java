/*
 * Reports whether this app is out of the foreground, choosing the check by API level. From
 * Lollipop it scans running processes for one at foreground importance whose package list holds
 * this app; older versions compare the package of the most recent task's top activity. A missing
 * ActivityManager counts as background.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import java.util.List;

public class SystemUtil {
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return true;
        }

        boolean isInBackground;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            isInBackground = true;
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            // Any matching foreground process clears the flag; later iterations cannot set it
            // back.
            for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    for (String pid : processInfo.pkgList) {
                        if (pid.equals(context.getPackageName())) {
                            isInBackground = false;
                        }
                    }
                }
            }
        } else {
            List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
            ComponentName componentInfo = taskList.get(0).topActivity;
            isInBackground = !componentInfo.getPackageName().equals(context.getPackageName());
        }
        return isInBackground;
    }
}

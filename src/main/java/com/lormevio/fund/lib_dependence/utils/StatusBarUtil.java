/*
 * Sets the status bar color, whether content lays out behind it, and whether its icons are dark,
 * with all public styles sharing one helper. It also reads the system status bar height so pages
 * drawn behind the bar can push their top content down.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏样式。"全屏"指内容延伸到状态栏下面（状态栏透明），页面用 setPaddingSmart/setMargin 让出状态栏高度。
 */
public class StatusBarUtil {

    /** 透明状态栏，内容延伸到状态栏下 */
    public static void setStatusBarTransparent(Activity activity) {
        apply(activity, Color.TRANSPARENT, true, false);
    }

    /** 白色状态栏、深色图标，内容不延伸 */
    public static void setWhiteStatusBar(Activity activity) {
        apply(activity, Color.WHITE, false, true);
    }

    /** 透明状态栏、白色图标，内容延伸到状态栏下（深色背景的页面） */
    public static void setWhiteStatusBarFullScreen(Activity activity) {
        apply(activity, Color.TRANSPARENT, true, false);
    }

    /** 透明状态栏、深色图标，内容延伸到状态栏下（浅色背景的页面） */
    public static void setDarkStatusBar(Activity activity) {
        apply(activity, Color.TRANSPARENT, true, true);
    }

    /** 半透明黑色状态栏、白色图标，内容延伸到状态栏下 */
    public static void setStatusBarHalfTransparent(Activity activity) {
        // 0x33000000 is ARGB black with alpha 0x33, about 20% opacity.
        apply(activity, 0x33000000, true, false);
    }

    private static void apply(Activity activity, int color, boolean fullScreen, boolean darkIcons) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only when the translucent flag is cleared and the window
        // draws the system bar backgrounds, so both flags are set before the color.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // LAYOUT_STABLE keeps the insets reported to the layout the same while the status bar
        // changes style.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (fullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        }
        // The light-status-bar flag exists only from Android M, so dark icons are requested only
        // there and earlier versions keep the default light icons.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // If the system dimension cannot be found, the method returns 0, so the padding and margin
        // helpers then add nothing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * 顶部内边距加上状态栏高度（固定高度的 View 同时加高）
     */
    public static void setPaddingSmart(Context context, View view) {
        int height = getStatusBarHeight(context);
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only an exact height, which is positive, is grown; MATCH_PARENT and WRAP_CONTENT are
        // negative and are left alone. Growing a 56 px bar by a 24 px status bar makes it 80 px,
        // so the added padding does not squeeze its content.
        if (lp != null && lp.height > 0) {
            lp.height += height;
            view.setLayoutParams(lp);
        }
        // Each call adds the status bar height again, so a view must be passed only once.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + height,
                view.getPaddingRight(), view.getPaddingBottom());
    }

    /**
     * 顶部外边距加上状态栏高度
     */
    public static void setMargin(Context context, View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        // Only views whose layout params support margins are changed; others are left as they are.
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin += getStatusBarHeight(context);
            view.setLayoutParams(lp);
        }
    }
}

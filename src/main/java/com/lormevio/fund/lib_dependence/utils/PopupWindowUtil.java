/*
 * Positions a PopupWindow next to an anchor view in screen coordinates: it measures the content,
 * chooses above or below based on the space left below the anchor, and right-aligns the popup with
 * the anchor. showSelfChooseMenu combines these steps and skips showing when the activity is
 * finishing.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class PopupWindowUtil {

    /**
     * 弹窗在屏幕上的位置 [x, y]：锚点下方放得下时贴在锚点下面，否则贴在锚点上面；水平与锚点右对齐
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        // Measuring with UNSPECIFIED gives the content's natural size before it is shown, which
        // the position maths needs.
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int[] windowPos = new int[2];
        // Right edges line up: an anchor at x 100 with width 200 and a popup 150 wide gives x =
        // 100 + 200 − 150 = 150.
        windowPos[0] = anchorLoc[0] + anchorView.getWidth() - contentView.getMeasuredWidth();
        if (isShowUp(anchorView, contentView)) {
            windowPos[1] = anchorLoc[1] - contentView.getMeasuredHeight();
        } else {
            windowPos[1] = anchorLoc[1] + anchorView.getHeight();
        }
        return windowPos;
    }

    /**
     * 锚点下方放不下弹窗时为 true（弹窗向上显示）
     */
    public static boolean isShowUp(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int screenHeight = ScreenUtil.getScreenHeight(anchorView.getContext());
        // Space below is the screen height minus the anchor's bottom; with screen 1920, anchor top
        // 1700 and height 100, 120 px remain, so a 300 px popup shows above.
        return screenHeight - anchorLoc[1] - anchorView.getHeight() < contentView.getMeasuredHeight();
    }

    /**
     * 在自选列表的某一行旁显示说明弹窗
     */
    public static void showSelfChooseMenu(Activity activity, PopupWindow popupWindow, View anchorView, View contentView) {
        // Showing a popup on a finishing activity can fail because its window is going away, so
        // the call returns early.
        if (activity.isFinishing()) {
            return;
        }
        int[] pos = calculatePopWindowPos(anchorView, contentView);
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, pos[0], pos[1]);
    }
}

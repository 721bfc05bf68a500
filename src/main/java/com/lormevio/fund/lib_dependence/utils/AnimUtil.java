/*
 * Static helpers for Android view animations: one shared ValueAnimator spins a single view without
 * end, and a one-shot AnimatorSet toggles a panel by sliding a list, a title and a function area
 * while flipping an arrow. startRefresh stops any running spin before it starts a new one, so at
 * most one view spins at a time, and stopRefresh ends and clears it. The toggle method reports the
 * new state to its callback as soon as the animation starts, not when it finishes.
 */
package com.lormevio.fund.lib_dependence.utils;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 功能 高级动画使用
 */

public class AnimUtil {
    /**
     * Shared by all calls; it holds the spin now running, or null when none is running.
     */
    private static ValueAnimator sValueAnimator;

    /**
     * 持续旋转的动画
     *
     * @param view 被执行的控件
     */
    public static void startRefresh(final View view) {
        if (view == null) {
            return;
        }
        // Ending the old animator before the field is replaced keeps an earlier infinite animation
        // from running on with no reference left to stop it.
        stopRefresh();
        // With a single value, the animator runs from 0 to 360 degrees.
        sValueAnimator = ValueAnimator.ofFloat(360);
        sValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // The pivot is set on every frame, so the rotation stays centred even if the view
                // is resized after the start; the integer division drops half a pixel on odd
                // sizes.
                view.setPivotX(view.getWidth() / 2);
                view.setPivotY(view.getHeight() / 2);
                float value = (Float) animation.getAnimatedValue();
                view.setRotation(value);
            }
        });
        sValueAnimator.setDuration(1000);
        // Each full turn takes one second and repeats until stopRefresh is called.
        sValueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        sValueAnimator.start();
    }

    /**
     * 停止持续旋转的动画
     */
    public static void stopRefresh() {
        if (sValueAnimator == null) {
            return;
        }
        // end() jumps to the final 360-degree value, which looks the same as upright, so the view
        // is left unrotated.
        sValueAnimator.end();
        sValueAnimator = null;
    }

    /**
     * 显示隐藏列表
     *
     * @param recyclerView   列表导航控件
     * @param tvTitle        标题
     * @param llFunction     功能区域
     * @param imgCtrl        标题控制箭头
     * @param rvHeight       列表控件高度
     * @param llFunctionParh 功能区域高度
     * @param isShow         目前是否显示了
     * @param callback       回调目前是否显示，处理外面的联动
     */
    public static void showHideChooseView(final RecyclerView recyclerView, final TextView tvTitle,
                                          final LinearLayout llFunction, final ImageView imgCtrl, int rvHeight,
                                          int llFunctionParh, boolean isShow, ShowHideCallback callback) {
        // Example with isShow true, rvHeight 200 and llFunctionParh 80: the list moves from 0 to
        // -200, the title from 0 to -80, the function area from 80 to 0 and the arrow turns from
        // 180 to 360; with isShow false every pair runs the other way.
        int rvMax = isShow ? 0 : -rvHeight;//控制部分 当前平移距离
        int rvMin = isShow ? -rvHeight : 0;//控制部分 下一平移距离

        int titleMax = isShow ? 0 : -llFunctionParh;//标题部分 当前平移距离
        int titleMin = isShow ? -llFunctionParh : 0;//标题部分 下一平移距离

        int llMax = isShow ? llFunctionParh : 0;//功能部分 当前平移距离
        int llMin = isShow ? 0 : llFunctionParh;//功能部分 下一平移距离

        int rotationMax = isShow ? 180 : 0;//控制部分 当前旋转角度
        int rotationMin = isShow ? 360 : 180;//控制部分 下一旋转角度

        ObjectAnimator recyclerAni = ObjectAnimator.ofFloat(recyclerView, "TranslationY", rvMax, rvMin);
        ObjectAnimator titleAni = ObjectAnimator.ofFloat(tvTitle, "TranslationY", titleMax, titleMin);
        ObjectAnimator llAni = ObjectAnimator.ofFloat(llFunction, "TranslationY", llMax, llMin);
        ObjectAnimator imgAni = ObjectAnimator.ofFloat(imgCtrl, "Rotation", rotationMax, rotationMin);

        AnimatorSet animatorSet = new AnimatorSet();
        // All four animators run together over 300 ms.
        animatorSet.play(recyclerAni).with(imgAni).with(titleAni).with(llAni);
        animatorSet.setDuration(300);
        animatorSet.start();
        // The callback must not be null, and it gets the toggled state right away while the
        // animation is still running.
        callback.isShow(!isShow);
    }

    /**
     * 列表切换结果回调
     */
    public interface ShowHideCallback {
        /**
         * Receives the state after the toggle: true means the list is now shown.
         */
        void isShow(boolean isShow);
    }
}

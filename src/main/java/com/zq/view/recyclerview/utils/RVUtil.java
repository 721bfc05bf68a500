package com.zq.view.recyclerview.utils;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

/**
 * RecyclerView item animation switches.
 */
public class RVUtil {

    /**
     * No add, remove, move or change animations at all.
     */
    public static void closeDefaultAnimator(RecyclerView recyclerView) {
        recyclerView.setItemAnimator(null);
    }

    /**
     * Whether a changed row cross-fades; off, it is just rebound in place.
     */
    public static void setChangeAnimationEnable(RecyclerView recyclerView, boolean enable) {
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator) {
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(enable);
        }
    }
}

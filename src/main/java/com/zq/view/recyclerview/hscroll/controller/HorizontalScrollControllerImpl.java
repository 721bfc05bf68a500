package com.zq.view.recyclerview.hscroll.controller;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The scrollable part of a row is its child view with the given id (a RecyclerView, a
 * HorizontalScrollView or any view that scrolls with scrollBy); rows without it are left alone.
 */
public class HorizontalScrollControllerImpl implements HorizontalScrollController {

    private final int scrollViewId;

    public HorizontalScrollControllerImpl(@IdRes int scrollViewId) {
        this.scrollViewId = scrollViewId;
    }

    @Override
    public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.itemView.findViewById(scrollViewId) != null;
    }

    @Override
    public void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy) {
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View scrollView = recyclerView.getChildAt(i).findViewById(scrollViewId);
            if (scrollView != null) {
                scrollView.scrollBy(dx, 0);
            }
        }
    }
}

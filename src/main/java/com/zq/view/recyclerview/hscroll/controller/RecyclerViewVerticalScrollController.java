package com.zq.view.recyclerview.hscroll.controller;

import android.support.annotation.IdRes;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * For rows whose scrollable part is a horizontal RecyclerView with the given id: a new row shows
 * the same first column at the same offset as another row.
 */
public class RecyclerViewVerticalScrollController implements VerticalScrollController {

    private final int scrollViewId;

    public RecyclerViewVerticalScrollController(@IdRes int scrollViewId) {
        this.scrollViewId = scrollViewId;
    }

    @Override
    public void alignChild(RecyclerView recyclerView, View child) {
        View target = child.findViewById(scrollViewId);
        if (!(target instanceof RecyclerView)
                || !(((RecyclerView) target).getLayoutManager() instanceof LinearLayoutManager)) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View row = recyclerView.getChildAt(i);
            if (row == child) {
                continue;
            }
            View reference = row.findViewById(scrollViewId);
            if (!(reference instanceof RecyclerView) || ((RecyclerView) reference).getChildCount() == 0
                    || !(((RecyclerView) reference).getLayoutManager() instanceof LinearLayoutManager)) {
                continue;
            }
            LinearLayoutManager referenceManager = (LinearLayoutManager) ((RecyclerView) reference).getLayoutManager();
            int position = referenceManager.findFirstVisibleItemPosition();
            View first = referenceManager.findViewByPosition(position);
            if (first == null) {
                continue;
            }
            int offset = referenceManager.getDecoratedLeft(first) - reference.getPaddingLeft();
            ((LinearLayoutManager) ((RecyclerView) target).getLayoutManager()).scrollToPositionWithOffset(position, offset);
            return;
        }
    }
}

package com.zq.view.recyclerview.hscroll.controller;

import android.support.annotation.IdRes;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * For rows whose scrollable part is a HorizontalScrollView (or any view scrolled with scrollTo)
 * with the given id: a new row gets the scroll x of another row.
 */
public class HorizontalScrollViewVerticalScrollController implements VerticalScrollController {

    private final int scrollViewId;

    public HorizontalScrollViewVerticalScrollController(@IdRes int scrollViewId) {
        this.scrollViewId = scrollViewId;
    }

    @Override
    public void alignChild(RecyclerView recyclerView, View child) {
        final View target = child.findViewById(scrollViewId);
        if (target == null) {
            return;
        }
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View row = recyclerView.getChildAt(i);
            View reference = row == child ? null : row.findViewById(scrollViewId);
            if (reference != null) {
                final int scrollX = reference.getScrollX();
                // Posted: before its layout the new row's content has no width to scroll over.
                target.post(new Runnable() {
                    @Override
                    public void run() {
                        target.scrollTo(scrollX, 0);
                    }
                });
                return;
            }
        }
    }
}

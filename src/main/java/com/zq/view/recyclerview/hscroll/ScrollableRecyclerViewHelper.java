package com.zq.view.recyclerview.hscroll;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zq.view.recyclerview.hscroll.controller.HorizontalScrollController;
import com.zq.view.recyclerview.hscroll.controller.VerticalScrollController;

/**
 * For a vertical list whose rows each hold a horizontally scrollable part: a horizontal drag on
 * one row scrolls the parts of all rows, and rows that come into view take the same horizontal
 * position.
 */
public class ScrollableRecyclerViewHelper {

    private final RecyclerView target;
    private final VerticalScrollController verticalScrollController;
    private final HorizontalScrollController horizontalScrollController;

    public ScrollableRecyclerViewHelper(RecyclerView target, VerticalScrollController verticalScrollController,
                                        HorizontalScrollController horizontalScrollController) {
        this.target = target;
        this.verticalScrollController = verticalScrollController;
        this.horizontalScrollController = horizontalScrollController;
    }

    public void attachToTarget() {
        target.addOnItemTouchListener(new DragHorizontalOnItemTouchListener(target, horizontalScrollController));
        target.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
                verticalScrollController.alignChild(target, view);
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
            }
        });
    }
}

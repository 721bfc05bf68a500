package com.zq.view.recyclerview.hscroll.controller;

import android.support.v7.widget.RecyclerView;

/**
 * Moves the horizontally scrollable parts of a list's rows together.
 */
public interface HorizontalScrollController {

    /**
     * Whether a horizontal drag that starts on this row is taken over and passed to
     * syncHorizontalScroll.
     */
    boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder);

    /**
     * Scrolls the scrollable part of every row of the list by dx.
     */
    void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy);
}

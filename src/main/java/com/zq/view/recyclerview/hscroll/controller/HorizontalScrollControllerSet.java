package com.zq.view.recyclerview.hscroll.controller;

import android.support.v7.widget.RecyclerView;

/**
 * Several controllers as one: a drag is taken if any of them takes it, and all of them scroll.
 */
public class HorizontalScrollControllerSet implements HorizontalScrollController {

    private final HorizontalScrollController[] controllers;

    public HorizontalScrollControllerSet(HorizontalScrollController... controllers) {
        this.controllers = controllers;
    }

    @Override
    public boolean shouldSyncHorizontalScroll(RecyclerView.ViewHolder viewHolder) {
        for (HorizontalScrollController controller : controllers) {
            if (controller.shouldSyncHorizontalScroll(viewHolder)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void syncHorizontalScroll(RecyclerView recyclerView, int dx, int dy) {
        for (HorizontalScrollController controller : controllers) {
            controller.syncHorizontalScroll(recyclerView, dx, dy);
        }
    }
}

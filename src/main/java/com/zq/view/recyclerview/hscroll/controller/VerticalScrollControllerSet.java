package com.zq.view.recyclerview.hscroll.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Several controllers as one; each aligns the rows it knows.
 */
public class VerticalScrollControllerSet implements VerticalScrollController {

    private final VerticalScrollController[] controllers;

    public VerticalScrollControllerSet(VerticalScrollController... controllers) {
        this.controllers = controllers;
    }

    @Override
    public void alignChild(RecyclerView recyclerView, View child) {
        for (VerticalScrollController controller : controllers) {
            controller.alignChild(recyclerView, child);
        }
    }
}

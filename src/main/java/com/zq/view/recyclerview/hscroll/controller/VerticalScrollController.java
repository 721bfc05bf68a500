package com.zq.view.recyclerview.hscroll.controller;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Keeps rows that scroll into view of a vertical list in line with the rows already shown.
 */
public interface VerticalScrollController {

    /**
     * Gives the scrollable part of the row just attached the horizontal position that the same
     * part has in another row of the list.
     */
    void alignChild(RecyclerView recyclerView, View child);
}

package com.zq.view.recyclerview.adapter;

import android.support.v7.widget.RecyclerView;

/**
 * Tap on a whole row of a CellAdapter.
 */
public interface OnItemClickListener {

    /**
     * @param position index of the row's cell in the adapter's data list (headers not counted)
     */
    void onItemClick(RecyclerView.ViewHolder holder, int position);
}

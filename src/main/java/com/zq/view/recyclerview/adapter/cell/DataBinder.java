package com.zq.view.recyclerview.adapter.cell;

import com.zq.view.recyclerview.viewholder.IViewHolder;

/**
 * Puts one item's data into the views of its row.
 */
public interface DataBinder<T> {

    void bindData(IViewHolder holder, T data);
}

package com.zq.view.recyclerview.adapter.cell;

import android.support.annotation.LayoutRes;

import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * One row of a CellAdapter: the layout it inflates and the callbacks the adapter sends it for the
 * view holder it is shown in.
 */
public interface Cell {

    @LayoutRes
    int getLayoutId();

    /**
     * Rows with the same value share view holders, so it must differ whenever the created views
     * differ.
     */
    int getViewTypeBase();

    /**
     * Columns taken in a GridLayoutManager; zero or less takes the whole row.
     */
    int getSpanSize();

    /**
     * Called once for each view holder created for this cell's view type.
     */
    void onViewCreated(RVViewHolder holder);

    void bindViewHolder(RVViewHolder holder);

    /**
     * The holder now shows another cell or went back to the pool.
     */
    void unbindViewHolder(RVViewHolder holder);

    void onViewAttachedToWindow(RVViewHolder holder);

    void onViewDetachedFromWindow(RVViewHolder holder);
}

package com.zq.view.recyclerview.adapter.cell;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * Cell that remembers the view holder it is bound to, so it can update its row later.
 */
public abstract class BaseCell implements Cell {

    private final int layoutId;
    private RVViewHolder attachedViewHolder;

    public BaseCell(@LayoutRes int layoutId) {
        this.layoutId = layoutId;
    }

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public int getViewTypeBase() {
        return layoutId;
    }

    @Override
    public int getSpanSize() {
        return 1;
    }

    @Override
    public void onViewCreated(RVViewHolder holder) {
    }

    @Override
    public final void bindViewHolder(RVViewHolder holder) {
        attachedViewHolder = holder;
        onBindData(holder);
    }

    @Override
    public void unbindViewHolder(RVViewHolder holder) {
        if (attachedViewHolder == holder) {
            attachedViewHolder = null;
        }
    }

    @Override
    public void onViewAttachedToWindow(RVViewHolder holder) {
    }

    @Override
    public void onViewDetachedFromWindow(RVViewHolder holder) {
    }

    /**
     * The holder this cell was last bound to, or null once that holder shows something else.
     */
    @Nullable
    public RVViewHolder getAttachedViewHolder() {
        return attachedViewHolder;
    }

    /**
     * Binds the current data again to the holder in place, without going through the adapter, so
     * it may be called while the list is laying out.
     */
    public void rebindData() {
        if (attachedViewHolder != null) {
            onBindData(attachedViewHolder);
        }
    }

    public abstract void onBindData(RVViewHolder holder);
}

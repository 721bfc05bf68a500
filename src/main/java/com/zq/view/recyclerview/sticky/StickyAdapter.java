package com.zq.view.recyclerview.sticky;

import android.view.View;

/**
 * Marks which adapter positions are group headers and supplies their sticky views.
 */
public interface StickyAdapter {

    /**
     * pos位置是否是spanGroupIndex里的头部
     * @param adapterPosition
     * @return
     */
    public boolean isSticky(int adapterPosition);

    /**
     * adapterPosition组对应的头部view
     * @param adapterPosition
     * @return
     */
    public View getStickyView(int adapterPosition);
}

/*
 * Gives grid items equal gaps of space between columns and rows and around the outside, sharing it
 * the same way GridSpaceDecoration does with edges. Builder sets the column count and space used
 * for these offsets.
 */
package com.lormevio.fund.lib_dependence.widget.rv;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 主题网格：格子之间和四周留 space。A row that spans the whole grid (the empty or error row) gets
 * no offsets.
 */
public class ThemeGridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;

    ThemeGridSpaceDecoration(int spanCount, int space) {
        this.spanCount = spanCount;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Offsets are skipped when the position is missing or when the layout manager is a grid
        // set to one span at the moment; the stored spanCount is never compared with the
        // manager's.
        if (position < 0 || manager instanceof GridLayoutManager && ((GridLayoutManager) manager).getSpanCount() == 1) {
            return;
        }
        int column = position % spanCount;
        // With 2 columns and 20px, lefts are 20 and 10 and rights 10 and 20, so each column gives
        // up 30.
        outRect.left = space - column * space / spanCount;
        outRect.right = (column + 1) * space / spanCount;
        // The first row gets top space and every row bottom space, so each gap between rows is
        // exactly space.
        outRect.top = position < spanCount ? space : 0;
        outRect.bottom = space;
    }

    public static class Builder {
        private int spanCount = 1;
        /**
         * Space stays 0 unless set.
         */
        private int space;

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setSpace(int space) {
            this.space = space;
            return this;
        }

        public ThemeGridSpaceDecoration build() {
            return new ThemeGridSpaceDecoration(spanCount, space);
        }
    }
}

/*
 * Gives grid items offsets so every gap between columns and rows is space wide and every column
 * gives up the same width. An item's column comes from its adapter position, so each item is
 * assumed to take one span; the constructor is package-private, so code elsewhere builds instances
 * through Builder.
 */
package com.lormevio.fund.lib_dependence.widget.rv;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格等间距：列与列、行与行之间留 space；includeEdge 时四周也留 space，各列宽度相等
 */
public class GridSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int space;
    private final boolean includeEdge;

    GridSpaceDecoration(int spanCount, int space, boolean includeEdge) {
        this.spanCount = spanCount;
        this.space = space;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view without an adapter position, such as one being removed, gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        if (includeEdge) {
            // Edges and gaps are shared so each column gives up space * (spanCount + 1) /
            // spanCount: with 3 columns and 30px, lefts are 30, 20, 10 and rights 10, 20, 30,
            // totalling 40 each.
            outRect.left = space - column * space / spanCount;
            outRect.right = (column + 1) * space / spanCount;
            if (position < spanCount) {
                outRect.top = space;
            }
            outRect.bottom = space;
        } else {
            // Without edges the same 3 columns and 30px give lefts 0, 10, 20 and rights 20, 10, 0:
            // 20 per column and 30 between neighbours.
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            // Here only rows after the first get top space, while with edges the first row gets
            // top space and every row bottom space.
            if (position >= spanCount) {
                outRect.top = space;
            }
        }
    }

    public static class Builder {
        /**
         * Defaults to one column with no outer edge.
         */
        private int spanCount = 1;
        private int space;
        private boolean includeEdge;

        /**
         * Space defaults to 10dp.
         */
        public Builder(Context context) {
            space = (int) (10 * context.getResources().getDisplayMetrics().density);
        }

        public Builder setSpanCount(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        public Builder setSpace(int space) {
            this.space = space;
            return this;
        }

        public Builder setIncludeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridSpaceDecoration build() {
            return new GridSpaceDecoration(spanCount, space, includeEdge);
        }
    }
}

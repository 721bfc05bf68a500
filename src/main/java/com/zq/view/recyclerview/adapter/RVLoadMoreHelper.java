package com.zq.view.recyclerview.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Asks for the next page when a scroll brings the last row of the list into view. While that
 * load runs no further request is made; setLoadMoreComplete ends it. Off until enabled.
 */
public class RVLoadMoreHelper {

    /**
     * Shows or hides the loading-more row; showing it is where the next page gets requested.
     */
    public interface LoadMoreController {
        void shouldShowLoadMoreView();

        void shouldHideLoadMoreView();
    }

    private final LoadMoreController loadMoreController;
    private boolean loadMoreEnable;
    private boolean loadingMore;
    private boolean lastRowVisible;
    private int lastItemCount;

    public RVLoadMoreHelper(RecyclerView recyclerView, LoadMoreController loadMoreController) {
        this.loadMoreController = loadMoreController;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                boolean visible = isLastRowVisible(recyclerView);
                int itemCount = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
                if (itemCount != lastItemCount) {
                    lastItemCount = itemCount;
                    lastRowVisible = false;
                }
                // Only the scroll that reaches the end asks, not every scroll step at the end, so
                // when nothing more came the end does not ask again.
                if (visible && !lastRowVisible && dy > 0 && loadMoreEnable && !loadingMore) {
                    loadingMore = true;
                    // Posted: the adapter must not change inside a scroll callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            RVLoadMoreHelper.this.loadMoreController.shouldShowLoadMoreView();
                        }
                    });
                }
                lastRowVisible = visible;
            }
        });
    }

    private static boolean isLastRowVisible(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= adapter.getItemCount() - 1;
        }
        return !recyclerView.canScrollVertically(1);
    }

    public void setLoadMoreComplete() {
        loadingMore = false;
        loadMoreController.shouldHideLoadMoreView();
    }

    public boolean isLoadMoreEnable() {
        return loadMoreEnable;
    }

    public void setLoadMoreEnable(boolean loadMoreEnable) {
        this.loadMoreEnable = loadMoreEnable;
    }
}

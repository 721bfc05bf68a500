// Stand-in for SmartRefreshLayout's RefreshLayout (com.scwang.smartrefresh): the layout as handed
// to headers and listeners.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    boolean autoRefresh();

    void finishRefresh();

    boolean isRefreshing();
}

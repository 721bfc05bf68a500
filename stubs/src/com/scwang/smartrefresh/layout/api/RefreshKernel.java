// Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh): what a header may ask
// of the layout that hosts it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {
    void requestRemeasureHeightForHeader();
}

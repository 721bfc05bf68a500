/*
 * Links chart drag callbacks to a SmartRefreshLayout: refresh is disabled when a drag starts and
 * enabled again when it stops. A null layout makes both callbacks do nothing.
 */
package com.lormevio.fund.lib_dependence.thirdparty.linechart;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ChartDragInSmartRefreshLayoutListener implements ChartDragListener {
    private SmartRefreshLayout smartRefreshLayout;

    public ChartDragInSmartRefreshLayoutListener(SmartRefreshLayout smartRefreshLayout) {
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public void onStart() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(false);
        }
    }

    @Override
    public void onStop() {
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(true);
        }
    }
}

/*
 * Turns off the SmartRefreshLayout's pull-to-refresh while a chart is dragged and turns it on
 * again when the drag stops; a null layout is ignored.
 */
package com.lormevio.fund.trade.thirdparty.linechart;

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
        // Re-enables refresh unconditionally, even if it had been disabled before the drag began.
        if (smartRefreshLayout != null) {
            smartRefreshLayout.setEnableRefresh(true);
        }
    }
}

package com.lormevio.fund.trade.gui.cell.state;

/**
 * 获取数据监听器
 */

public interface OnRequestDataListener<T> {

    /**
     * 获取数据
     *
     * @param stateView 状态控件
     */
    void onRequestData(T stateView);
}

package com.lormevio.fund.trade.gui.cell.state;

/**
 * 状态改变监听器
 */

public interface OnStateChangeListener<T> {
    /**
     * 状态改变事件
     *
     * @param stateView 状态Cell
     * @param oldState  老状态
     * @param newState  新状态
     */
    void onStateChange(StateInterface<T> stateView, StateBean.STATE oldState, StateBean.STATE newState);
}

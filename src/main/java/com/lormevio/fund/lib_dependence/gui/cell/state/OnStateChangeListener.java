/*
 * Receives each state change of a helper, with its old and new state.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

/**
 * 状态监听器
 * <p>
 */
public interface OnStateChangeListener<T> {

    void onStateChange(StateInterface<T> helper, StateBean.STATE oldState, StateBean.STATE newState);
}

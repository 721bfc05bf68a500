/*
 * Callback that is told which keyed state object changed, with both its old state and its new
 * state.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state.group;

import com.lormevio.fund.lib_dependence.gui.cell.state.StateBean;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;

public interface OnGroupStateChangeListener<K, V> {
    void onStateChange(K key, StateInterface<V> stateInterface, StateBean.STATE oldState, StateBean.STATE newState);
}

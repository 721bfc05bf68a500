package com.lormevio.fund.trade.gui.cell.state.group;

import com.lormevio.fund.trade.gui.cell.state.StateBean;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;

/**
 * @description: 组件状态改变时触发回调
 */
public interface OnGroupStateChangeListener<K,V> {

    /**
     *
     * @param key StateInterface的标识
     * @param StateInterface 对应的组件
     * @param oldState 旧状态
     * @param newState 新状态
     * @description: 组件状态改变触发此回调
     */
    void onStateChange(K key, StateInterface<V> StateInterface, StateBean.STATE oldState, StateBean.STATE newState);
}

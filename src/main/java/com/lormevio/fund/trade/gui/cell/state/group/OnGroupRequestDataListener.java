package com.lormevio.fund.trade.gui.cell.state.group;

/**
 * @description: 需要请求数据时触发回调
 */
public interface OnGroupRequestDataListener<K,V> {

    /**
     * @param key 组件key
     * @param StateInterface 对应组件
     * @description: 触发数据请求call back 用户需要调用stateInterface的方法 更新数据状态
     */
    void onRequestData(K key, V StateInterface);
}

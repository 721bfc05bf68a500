package com.lormevio.fund.trade.gui.cell.state.group;

import android.support.annotation.Nullable;

import com.lormevio.fund.trade.gui.cell.state.StateInterface;

/**
 * @description: 多状态组件共同工作统一接口
 */
public interface GroupStateInterface<K, V> {

    /**
     * @description: 查找对应V的状态管理组件
     */
    @Nullable
    StateInterface<V> find(K key);

    /**
     * 重置全部
     */
    void resetAll();

    /**
     * 重置key对应组件
     */
    void reset(K key);

    /**
     * @description: 重载key对应的组件
     */
    void reload(K key);

    /**
     * @description: 手动设置key对应组件状态成功
     */
    void setStateSuccess(K key,V data);

    /**
     * @description: 手动设置key对应组件状态失败
     */
    void setStateError(K key);

    /**
     * @description: 重置key对应组件
     */
    void reset(K key,boolean aliveLoading);

    /**
     * @description: 手动设置key对应组件状态成功
     */
    void setStateSuccess(K key,V data,boolean aliveLoading);

    /**
     * @description: 手动设置key对应组件状态失败
     */
    void setStateError(K key,boolean aliveLoading);

    /**
     * @description: 当组件状态改变时触发此回调
     */
    void setOnGroupStateChangeListener(OnGroupStateChangeListener<K,V> onGroupStateChangeListener);

    /**
     * @description: 当需要重新加载数据时触发此回调
     */
    void setOnGroupRequestDataListener(OnGroupRequestDataListener<K, StateInterface<V>> onGroupRequestDataListener);
}

package com.lormevio.fund.lib_dependence.gui.cell.state;

/**
 * Drives a cell through IDLE, LOADING, SUCCESS and ERROR. The immediately flag decides whether the
 * views are rebound at once or on the next bind.
 */
public interface StateInterface<T> {
    /**
     * 重新加载当前数据
     */
    void reload();

    /**
     * 重置状态，非立刻刷新数据
     */
    void reset();

    /**
     * 重置状态
     *
     * @param immediately 是否立刻刷新数据
     */
    void reset(boolean immediately);

    /**
     * 设置数据成功状态，立刻刷新数据
     *
     * @param data 数据
     */
    void setStateSuccess(T data);

    /**
     * 设置数据状态
     *
     * @param data        数据
     * @param immediately 是否立刻刷新数据
     */
    void setStateSuccess(T data, boolean immediately);

    /**
     * 设置数据错误状态，立刻刷新数据
     */
    void setStateError();

    /**
     * 设置数据错误状态
     *
     * @param immediately 是否立刻刷新数据
     */
    void setStateError(boolean immediately);

    /**
     * 设置访问数据状态监听器
     */
    void setOnRequestDataListener(OnRequestDataListener<StateInterface<T>> listener);

    /**
     * 设置数据状态改变监听器
     */
    void setOnStateChangeListener(OnStateChangeListener<T> listener);
}

package com.lormevio.fund.trade.gui.cell.state;

/**
 * Contract for something that moves between load states; request listeners call setStateSuccess or
 * setStateError once data arrives or fails.
 */
public interface StateInterface<T> {
    /**
     * 重置状态
     */
    void reset();

    /**
     * 重置状态
     *
     * @param animate 是否动画变化
     */
    void reset(boolean animate);

    /**
     * 设置加载成功状态
     *
     * @param t t
     */
    void setStateSuccess(T t);

    /**
     * 设置加载成功状态
     *
     * @param t       t
     * @param animate 是否动画变化
     */
    void setStateSuccess(T t, boolean animate);

    /**
     * 设置加载失败状态
     */
    void setStateError();

    /**
     * 设置加载失败状态
     *
     * @param animate 是否动画变化
     */
    void setStateError(boolean animate);

    /**
     * 重试加载数据
     */
    void reload();

    /**
     * 设置获取的数据的监听器
     *
     * @param onRequestDataListener 数据获取监听器
     */
    void setOnRequestDataListener(OnRequestDataListener<StateInterface<T>> onRequestDataListener);

    /**
     * 设置状态改变的监听器
     *
     * @param onStateChangeListener 状态改变的监听器
     */
    void setOnStateChangeListener(OnStateChangeListener<T> onStateChangeListener);
}

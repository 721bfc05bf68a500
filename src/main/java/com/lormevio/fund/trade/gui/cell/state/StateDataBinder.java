package com.lormevio.fund.trade.gui.cell.state;

/**
 * 状态数据绑定器
 * 将一个View的多种状态的UI分别绑定
 */

public interface StateDataBinder<T> {

    /**
     * 绑定加载状态
     *
     * @param stateHelper 状态辅助类
     */
    void bindWidthStateLoading(StateHelper<T> stateHelper);

    /**
     * 绑定加载失败状态
     *
     * @param stateHelper 状态辅助类
     */
    void bindWidthStateError(StateHelper<T> stateHelper);

    /**
     * 绑定空数据的UI
     *
     * @param stateHelper 状态辅助类
     */
    void bindEmptyData(StateHelper<T> stateHelper);

    /**
     * 绑定非空数据UI
     *
     * @param stateHelper 状态辅助类
     * @param data        非空数据
     */
    void bindData(StateHelper<T> stateHelper, T data);

    /**
     * Decides whether data goes to bindEmptyData instead of bindData; bindData then receives only
     * non-empty data.
     */
    boolean isEmpty(T t);
}

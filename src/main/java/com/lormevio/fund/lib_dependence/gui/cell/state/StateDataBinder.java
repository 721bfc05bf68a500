/*
 * Contract for drawing a helper's loading, error, empty and content states, and for deciding
 * emptiness.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

/**
 * 状态处理数据绑定接口
 * <p>
 */
public interface StateDataBinder<T> {

    void bindWidthStateLoading(StateHelper<T> helper);

    void bindWidthStateError(StateHelper<T> helper);

    void bindEmptyData(StateHelper<T> helper);

    void bindData(StateHelper<T> helper, T t);

    boolean isEmpty(T t);
}

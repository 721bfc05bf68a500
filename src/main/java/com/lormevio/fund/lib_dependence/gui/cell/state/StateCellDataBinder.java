package com.lormevio.fund.lib_dependence.gui.cell.state;

import android.support.annotation.NonNull;

import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * 状态Cell数据绑定器
 */

public abstract class StateCellDataBinder<T> {

    /**
     * 绑定加载状态
     *
     * @param stateCell  StateCell
     * @param viewHolder StateCell ViewHolder
     */
    public void bindWidthStateLoading(StateCell<T> stateCell, RVViewHolder viewHolder) {
    }

    /**
     * 绑定加载失败状态
     *
     * @param stateCell  StateCell
     * @param viewHolder StateCell ViewHolder
     */
    public void bindWidthStateError(StateCell<T> stateCell, RVViewHolder viewHolder) {
    }

    /**
     * 绑定空数据的UI
     *
     * @param stateCell  StateCell
     * @param viewHolder StateCell ViewHolder
     */
    public void bindEmptyData(StateCell<T> stateCell, RVViewHolder viewHolder) {
    }

    /**
     * 绑定非空数据UI
     *
     * @param stateCell  StateCell
     * @param viewHolder StateCell ViewHolder
     * @param data       非空数据
     */
    public abstract void bindData(StateCell<T> stateCell, RVViewHolder viewHolder, @NonNull T data);

    /**
     * By default only null is empty; override to treat more as empty, which routes to
     * bindEmptyData.
     */
    public boolean isEmpty(T t) {
        return t == null;
    }
}

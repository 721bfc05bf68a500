package com.lormevio.fund.lib_dependence.gui.cell.state;

/**
 * 请求数据监听器
 * <p>
 */
public interface OnRequestDataListener<T> {

    /**
     * 请求数据
     */
    void onRequestData(T t);
}

/*
 * Pairs a value with one of four load states. The two fields are independent: setting the data
 * leaves the state alone, and setting the state leaves the data alone.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

/**
 * 数据及其加载状态，初始为 IDLE
 */
public class StateBean<T> {

    public enum STATE {
        IDLE, LOADING, SUCCESS, ERROR
    }

    private STATE state = STATE.IDLE;
    /**
     * Stays null until setData is called, whatever the state is.
     */
    private T data;

    public STATE getState() {
        return state;
    }

    public void setState(STATE state) {
        this.state = state;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}

/*
 * Holds one cell's load state and data through a cycle from idle to loading to success or error.
 * dispatchStateBind starts a request through the request listener when idle, then calls the data
 * binder for whatever state then holds. The setters change state and, when asked, dispatch at
 * once. Each real state change goes to the state-change listener.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import android.support.annotation.NonNull;

import com.lormevio.fund.lib_dependence.gui.cell.state.StateBean.STATE;

/**
 * 状态控制具体实现{@link com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface}
 * <p>
 */
public final class StateHelper<T> implements StateInterface<T> {

    private StateBean<T> stateBean = new StateBean<>();
    private OnRequestDataListener<StateInterface<T>> onRequestDataListener;
    private OnStateChangeListener<T> onStateChangeListener;
    private StateDataBinder<T> dataBinder;

    /**
     * 重新加载当前数据
     */
    @Override
    public void reload() {
        // Reload is a reset to idle plus an immediate dispatch; coming from loading, the move to
        // idle lets an Rx listener end its pending request before the new one starts.
        this.reset(true);
    }

    @Override
    public void reset() {
        // Only marks the state idle; the next dispatchStateBind call starts the request.
        this.reset(false);
    }

    @Override
    public void reset(boolean immediately) {
        updateState(STATE.IDLE);
        if (immediately) {
            dispatchStateBind();
        }
    }

    @Override
    public void setStateSuccess(T data) {
        setStateSuccess(data, true);
    }

    @Override
    public void setStateSuccess(T data, boolean immediately) {
        // The state is updated before the data is stored, so a state-change listener calling
        // getData still sees the previous data.
        updateState(STATE.SUCCESS);
        stateBean.setData(data);
        if (immediately) {
            dispatchStateBind();
        }
    }

    @Override
    public void setStateError() {
        setStateError(true);
    }

    @Override
    public void setStateError(boolean immediately) {
        updateState(STATE.ERROR);
        if (immediately) {
            dispatchStateBind();
        }
    }

    /**
     * 设置访问数据状态监听器
     */
    @Override
    public void setOnRequestDataListener(OnRequestDataListener<StateInterface<T>> listener) {
        onRequestDataListener = listener;
    }

    /**
     * 设置数据状态改变监听器
     */
    @Override
    public void setOnStateChangeListener(OnStateChangeListener<T> listener) {
        onStateChangeListener = listener;
    }

    /**
     * 获取当前已请求到的数据
     */
    public T getData() {
        return stateBean.getData();
    }

    public StateHelper() {
    }

    public void setDataBinder(StateDataBinder<T> binder) {
        dataBinder = binder;
    }

    public OnRequestDataListener getOnRequestDataListener() {
        return onRequestDataListener;
    }

    public StateDataBinder<T> getDataBinder() {
        return dataBinder;
    }

    /**
     * 数据改变，调用此改变状态
     */
    public void dispatchStateBind() {
        // A request starts only from idle, so dispatching again while loading or after a result
        // just rebinds the current state.
        if (STATE.IDLE.equals(stateBean.getState())) {
            updateState(STATE.LOADING);

            if (onRequestDataListener != null) {
                onRequestDataListener.onRequestData(this);
            }
        }

        // The state is read again here because a request listener that answers synchronously may
        // already have moved it to success or error.
        if (STATE.LOADING.equals(stateBean.getState())) {
            if (dataBinder != null) {
                dataBinder.bindWidthStateLoading(this);
            }
        } else if (STATE.ERROR.equals(stateBean.getState())) {
            if (dataBinder != null) {
                dataBinder.bindWidthStateError(this);
            }
        } else if (STATE.SUCCESS.equals(stateBean.getState())) {
            T data = stateBean.getData();
            if (dataBinder != null) {
                // isEmpty receives the stored data, which may be null, and chooses between the
                // empty and content binds.
                if (dataBinder.isEmpty(data)) {
                    dataBinder.bindEmptyData(this);
                } else {
                    dataBinder.bindData(this, data);
                }
            }
        }
    }

    /**
     * 更新状态值并通知监听器
     *
     * @param state 即将改变的状态
     */
    private void updateState(@NonNull STATE state) {
        STATE oldState = stateBean.getState();
        stateBean.setState(state);

        // Listeners hear only real changes; setting the same state twice, such as error after
        // error, notifies once.
        if (onStateChangeListener != null && state != oldState) {
            onStateChangeListener.onStateChange(this, oldState, state);
        }
    }

    public boolean isSuccess() {
        return STATE.SUCCESS.equals(stateBean.getState());
    }
}

/*
 * Connects StateHelper's load-state handling to a recyclerview cell. StateInterface calls on the
 * cell are forwarded unchanged to its StateHelper. The helper reports each state back through the
 * private HolderDataBinder, which passes it to the user's StateCellDataBinder along with the
 * holder the cell is attached to. onBindData asks the helper to redraw the current state, so a
 * cell that scrolls back into view shows what it last held. The convert factories set up the
 * binder and listeners in a single call.
 */
package com.lormevio.fund.lib_dependence.gui.cell.state;

import android.support.annotation.LayoutRes;

import com.zq.view.recyclerview.adapter.cell.BaseCell;
import com.zq.view.recyclerview.viewholder.RVViewHolder;

/**
 * 带加载状态的 Cell：每次绑定时按当前状态（加载中、失败、空、有数据）调用 StateCellDataBinder。
 * State changes made while the cell is not bound to a holder are shown at its next bind.
 */
public class StateCell<T> extends BaseCell implements StateInterface<T> {

    /**
     * Registers no state-change listener, unlike the Rx overload, so this listener is only asked
     * for data.
     */
    public static <T> StateCell<T> convert(@LayoutRes int layoutId, StateCellDataBinder<T> dataBinder, OnRequestDataListener<StateInterface<T>> onRequestDataListener) {
        StateCell<T> cell = new StateCell<>(layoutId);
        cell.setDataBinder(dataBinder);
        cell.setOnRequestDataListener(onRequestDataListener);
        return cell;
    }

    /**
     * The Rx listener also hears state changes, so a reset while loading drops the pending request.
     */
    public static <T> StateCell<T> convert(@LayoutRes int layoutId, StateCellDataBinder<T> dataBinder, RxRequestDataListener<T> rxRequestDataListener) {
        StateCell<T> cell = new StateCell<>(layoutId);
        cell.setDataBinder(dataBinder);
        cell.setOnRequestDataListener(rxRequestDataListener);
        // The same object is registered twice: once as the request listener and once as the
        // state-change listener.
        cell.setOnStateChangeListener(rxRequestDataListener);
        return cell;
    }

    /**
     * Created with the cell and never replaced. Both constructors reach the line that attaches
     * HolderDataBinder to it.
     */
    private final StateHelper<T> stateHelper = new StateHelper<>();
    /**
     * Returned by getViewTypeBase. The one-argument constructor reuses the layout id here, so two
     * cells built from the same layout report the same base unless another value is passed.
     */
    private final int viewTypeBase;
    /**
     * May be null until setDataBinder is called. HolderDataBinder checks it on every dispatch, so
     * states dispatched before it is set draw nothing.
     */
    private StateCellDataBinder<T> dataBinder;

    public StateCell(@LayoutRes int layoutId) {
        this(layoutId, layoutId);
    }

    public StateCell(@LayoutRes int layoutId, int viewTypeBase) {
        super(layoutId);
        this.viewTypeBase = viewTypeBase;
        // Set once. From then on every state the helper dispatches reaches dataBinder through this
        // adapter.
        stateHelper.setDataBinder(new HolderDataBinder());
    }

    public void setDataBinder(StateCellDataBinder<T> dataBinder) {
        this.dataBinder = dataBinder;
    }

    @Override
    public int getViewTypeBase() {
        return viewTypeBase;
    }

    @Override
    public void onBindData(RVViewHolder holder) {
        // The holder argument is not used. HolderDataBinder fetches the attached holder itself
        // when the helper dispatches.
        stateHelper.dispatchStateBind();
    }

    @Override
    public void reload() {
        // These methods delegate unchanged. What reload, reset and the immediately flag actually
        // do is decided in StateHelper.
        stateHelper.reload();
    }

    @Override
    public void reset() {
        stateHelper.reset();
    }

    @Override
    public void reset(boolean immediately) {
        stateHelper.reset(immediately);
    }

    @Override
    public void setStateSuccess(T data) {
        stateHelper.setStateSuccess(data);
    }

    @Override
    public void setStateSuccess(T data, boolean immediately) {
        stateHelper.setStateSuccess(data, immediately);
    }

    @Override
    public void setStateError() {
        stateHelper.setStateError();
    }

    @Override
    public void setStateError(boolean immediately) {
        stateHelper.setStateError(immediately);
    }

    @Override
    public void setOnRequestDataListener(OnRequestDataListener<StateInterface<T>> listener) {
        stateHelper.setOnRequestDataListener(listener);
    }

    @Override
    public void setOnStateChangeListener(OnStateChangeListener<T> listener) {
        stateHelper.setOnStateChangeListener(listener);
    }

    /**
     * Passes each state bind to the cell's binder with the holder the cell is bound to; with no
     * holder nothing is drawn.
     */
    private class HolderDataBinder implements StateDataBinder<T> {

        @Override
        public void bindWidthStateLoading(StateHelper<T> helper) {
            // The holder is looked up on every dispatch rather than stored, because the cell may
            // be detached or bound to a different holder between dispatches.
            RVViewHolder holder = getAttachedViewHolder();
            if (dataBinder != null && holder != null) {
                dataBinder.bindWidthStateLoading(StateCell.this, holder);
            }
        }

        @Override
        public void bindWidthStateError(StateHelper<T> helper) {
            RVViewHolder holder = getAttachedViewHolder();
            if (dataBinder != null && holder != null) {
                dataBinder.bindWidthStateError(StateCell.this, holder);
            }
        }

        @Override
        public void bindEmptyData(StateHelper<T> helper) {
            RVViewHolder holder = getAttachedViewHolder();
            if (dataBinder != null && holder != null) {
                dataBinder.bindEmptyData(StateCell.this, holder);
            }
        }

        @Override
        public void bindData(StateHelper<T> helper, T t) {
            RVViewHolder holder = getAttachedViewHolder();
            if (dataBinder != null && holder != null) {
                dataBinder.bindData(StateCell.this, holder, t);
            }
        }

        @Override
        public boolean isEmpty(T t) {
            // Without a binder, only null counts as empty. With a binder, the binder decides; for
            // example, it may also treat an empty list as empty.
            return dataBinder == null ? t == null : dataBinder.isEmpty(t);
        }
    }
}

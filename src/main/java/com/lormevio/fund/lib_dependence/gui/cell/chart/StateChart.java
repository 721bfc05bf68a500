/*
 * Chart with a single load state: one state helper holds the data and its status, and each state
 * method forwards to it. Showing notifies the visibility listener, makes the holder's root view
 * visible, and then asks the helper to bind its current state. Hiding notifies the listener and
 * sets the root view gone.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart;

import android.view.View;

import com.lormevio.fund.lib_dependence.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.OnStateChangeListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.zq.view.recyclerview.viewholder.IViewHolder;

public abstract class StateChart<T> extends AbstractChart implements StateInterface<T> {

    /**
     * Built in a field initializer, so the abstract onCreateDataBinder runs during construction,
     * before any subclass field is assigned; the binder it returns cannot rely on those fields.
     */
    private StateHelper<T> stateHelper = makeStateHelper();

    @Override
    public void show() {
        super.show();

        IViewHolder viewHolder = getChartViewHolder();
        if (viewHolder != null) {
            viewHolder.getView().setVisibility(View.VISIBLE);
        }

        // The bind is requested on every show, and only after the view is visible and the listener
        // has been told.
        stateHelper.dispatchStateBind();;
    }

    @Override
    public void hide() {
        super.hide();

        IViewHolder viewHolder = getChartViewHolder();
        if (viewHolder != null) {
            viewHolder.getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void reset() {
        stateHelper.reset();
    }

    @Override
    public void reload() {
        stateHelper.reload();
    }

    @Override
    public void setStateSuccess(T data) {
        stateHelper.setStateSuccess(data);
    }

    @Override
    public void setStateError() {
        stateHelper.setStateError();
    }

    @Override
    public void reset(boolean shouldInvalidate) {
        stateHelper.reset(shouldInvalidate);
    }

    @Override
    public void setStateSuccess(T data, boolean shouldInvalidate) {
        stateHelper.setStateSuccess(data, shouldInvalidate);
    }

    @Override
    public void setStateError(boolean shouldInvalidate) {
        stateHelper.setStateError(shouldInvalidate);
    }

    @Override
    public void setOnStateChangeListener(OnStateChangeListener<T> listener) {
        stateHelper.setOnStateChangeListener(listener);
    }

    private StateHelper<T> makeStateHelper() {
        StateHelper<T> stateHelper = new StateHelper<>();
        stateHelper.setDataBinder(onCreateDataBinder(this));

        return stateHelper;
    }

    @Override
    public void setOnRequestDataListener(OnRequestDataListener<StateInterface<T>> listener) {
        stateHelper.setOnRequestDataListener(listener);
    }

    /**
     * Receives this chart so the binder can call back into it; it is called once, from the field
     * initializer.
     */
    protected abstract StateDataBinder<T> onCreateDataBinder(StateChart<T> stateChart);
}

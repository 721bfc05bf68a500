/*
 * Chart backed by a single StateHelper: every state call is delegated to it, and show binds its
 * current state again after making the root view visible. hide notifies the visibility listener
 * and then hides the root view; neither show nor hide needs an attached view holder.
 */
package com.lormevio.fund.trade.gui.cell.chart;

import android.view.View;

import com.lormevio.fund.trade.gui.cell.state.OnRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.OnStateChangeListener;
import com.lormevio.fund.trade.gui.cell.state.StateDataBinder;
import com.lormevio.fund.trade.gui.cell.state.StateHelper;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;

public abstract class StateChart<T> extends AbstractChart implements StateInterface<T> {

    private StateHelper<T> stateHelper;

    /**
     * onCreateDataBinder runs inside this constructor, before subclass field initializers, so it
     * must not rely on them.
     */
    public StateChart() {
        stateHelper = makeStateHelper();
    }

    @Override
    public void show() {
        // Order: the listener first, then visibility, then the helper binds its state into the now
        // visible view.
        super.show();
        if (getChartViewHolder() != null) {
            getChartViewHolder().getView().setVisibility(View.VISIBLE);
        }
        stateHelper.dispatchStateBind();
    }

    @Override
    public void hide() {
        super.hide();
        if (getChartViewHolder() != null) {
            getChartViewHolder().getView().setVisibility(View.GONE);
        }
    }

    private StateHelper<T> makeStateHelper() {
        StateHelper<T> fundDetailChartBeanStateHelper = new StateHelper<>();
        fundDetailChartBeanStateHelper.setDataBinder(onCreateDataBinder(this));
        return fundDetailChartBeanStateHelper;
    }

    /**
     * Called exactly once, from the constructor; the returned binder renders every state of this
     * chart's helper.
     */
    protected abstract StateDataBinder<T> onCreateDataBinder(StateChart<T> stateChart);

    /**
     * This and the state methods below pass their arguments unchanged to the single helper.
     */
    @Override
    public void reset() {
        stateHelper.reset();
    }

    @Override
    public void reload() {
        stateHelper.reload();
    }

    @Override
    public void setStateSuccess(T t) {
        stateHelper.setStateSuccess(t);
    }

    @Override
    public void setStateError() {
        stateHelper.setStateError();
    }

    @Override
    public void reset(boolean invalidate) {
        stateHelper.reset(invalidate);
    }

    @Override
    public void setStateSuccess(T t, boolean invalidate) {
        stateHelper.setStateSuccess(t, invalidate);
    }

    @Override
    public void setStateError(boolean invalidate) {
        stateHelper.setStateError(invalidate);
    }

    @Override
    public void setOnStateChangeListener(OnStateChangeListener<T> onStateChangeListener) {
        stateHelper.setOnStateChangeListener(onStateChangeListener);
    }

    @Override
    public void setOnRequestDataListener(OnRequestDataListener<StateInterface<T>> onRequestDataListener) {
        stateHelper.setOnRequestDataListener(onRequestDataListener);
    }
}

/*
 * Chart that keeps a separate load state for each of four periods and renders only the selected
 * one. The constructor registers one StateHelper per Period key in a GroupStateHelper, and the
 * state methods delegate to it by key. Tapping a period button or calling show runs
 * onPeriodSelect, which records the current period, asks that period's helper to bind its state to
 * the view, and highlights the matching button. Single-argument success and error calls pass
 * invalidate true only when their key equals the current period.
 */
package com.lormevio.fund.trade.gui.cell.chart;

import android.view.View;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.gui.cell.state.StateDataBinder;
import com.lormevio.fund.trade.gui.cell.state.StateHelper;
import com.lormevio.fund.trade.gui.cell.state.StateInterface;
import com.lormevio.fund.trade.gui.cell.state.group.GroupStateHelper;
import com.lormevio.fund.trade.gui.cell.state.group.GroupStateInterface;
import com.lormevio.fund.trade.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.trade.gui.cell.state.group.OnGroupStateChangeListener;
import com.zq.view.recyclerview.viewholder.IViewHolder;

public abstract class PeriodChart<T> extends AbstractChart implements Period, GroupStateInterface<String, T> {

    /**
     * Maps each Period key to its own StateHelper; it is filled only in the constructor.
     */
    private GroupStateHelper<String, T> groupStateHelper;
    /**
     * Starts at one month, so the first show binds that period.
     */
    private String currentPeriod = Period.SELECT_ONE_MONTH;

    /**
     * makeStateHelper calls the abstract onCreateDataBinder here, from the superclass constructor,
     * so subclass implementations run before the subclass's own field initializers and must not
     * depend on them at that point.
     */
    public PeriodChart() {
        groupStateHelper = new GroupStateHelper<>();
        groupStateHelper.putStateInterface(Period.SELECT_ONE_MONTH, makeStateHelper());
        groupStateHelper.putStateInterface(Period.SELECT_THREE_MONTH, makeStateHelper());
        groupStateHelper.putStateInterface(Period.SELECT_SIX_MONTH, makeStateHelper());
        groupStateHelper.putStateInterface(Period.SELECT_ONE_YEAR, makeStateHelper());
    }

    @Override
    public void attachToViewHolder(IViewHolder viewHolder) {
        // The holder is stored even when it is null; only the button wiring is skipped.
        super.attachToViewHolder(viewHolder);
        if (viewHolder == null) {
            return;
        }
        // Each button gets its own listener instance, and the listener reads the clicked view's id
        // to pick the period.
        viewHolder.setOnClickListener(R.id.bt_one_month, new InternalClickListener());
        viewHolder.setOnClickListener(R.id.bt_three_month, new InternalClickListener());
        viewHolder.setOnClickListener(R.id.bt_six_month, new InternalClickListener());
        viewHolder.setOnClickListener(R.id.bt_one_year, new InternalClickListener());
    }

    @Override
    public void hide() {
        super.hide();
        if (getChartViewHolder() != null) {
            getChartViewHolder().getView().setVisibility(View.GONE);
        }
    }

    @Override
    public void show() {
        // Running onPeriodSelect again with the stored period asks its helper to bind its state
        // again and refreshes the button highlight.
        super.show();
        if (getChartViewHolder() != null) {
            getChartViewHolder().getView().setVisibility(View.VISIBLE);
        }
        onPeriodSelect(currentPeriod);
    }

    private StateHelper<T> makeStateHelper() {
        StateHelper<T> fundDetailChartBeanStateHelper = new StateHelper<>();
        fundDetailChartBeanStateHelper.setDataBinder(onCreateDataBinder(this));
        return fundDetailChartBeanStateHelper;
    }

    /**
     * Records the period first, then binds that period's helper, then updates the buttons. The
     * cast holds because the private map only receives helpers made by makeStateHelper in the
     * constructor.
     */
    private void onPeriodSelect(String select) {
        this.currentPeriod = select;
        StateHelper<T> tStateHelper = (StateHelper<T>) groupStateHelper.find(select);
        if (tStateHelper != null) {
            tStateHelper.dispatchStateBind();
        }
        updateDateSelection(select);
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    /**
     * Marks exactly one of the four buttons selected; any other key, including null, deselects all
     * four. Returns early when no view holder is attached.
     */
    private void updateDateSelection(String select) {

        IViewHolder viewHolder = getChartViewHolder();
        if (viewHolder == null) {
            return;
        }

        if (Period.SELECT_ONE_MONTH.equals(select)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(true);
            viewHolder.getView(R.id.bt_three_month).setSelected(false);
            viewHolder.getView(R.id.bt_six_month).setSelected(false);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        } else if (Period.SELECT_THREE_MONTH.equals(select)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(false);
            viewHolder.getView(R.id.bt_three_month).setSelected(true);
            viewHolder.getView(R.id.bt_six_month).setSelected(false);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        } else if (Period.SELECT_SIX_MONTH.equals(select)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(false);
            viewHolder.getView(R.id.bt_three_month).setSelected(false);
            viewHolder.getView(R.id.bt_six_month).setSelected(true);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        } else if (Period.SELECT_ONE_YEAR.equals(select)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(false);
            viewHolder.getView(R.id.bt_three_month).setSelected(false);
            viewHolder.getView(R.id.bt_six_month).setSelected(false);
            viewHolder.getView(R.id.bt_one_year).setSelected(true);
        } else {
            viewHolder.getView(R.id.bt_one_month).setSelected(false);
            viewHolder.getView(R.id.bt_three_month).setSelected(false);
            viewHolder.getView(R.id.bt_six_month).setSelected(false);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        }
    }

    /**
     * Called once per period from the constructor, so each of the four helpers gets its own
     * binder, and the same chart instance is passed every time.
     */
    protected abstract StateDataBinder<T> onCreateDataBinder(PeriodChart<T> stateChart);

    @Override
    public StateInterface<T> find(String s) {
        return groupStateHelper.find(s);
    }

    @Override
    public void resetAll() {
        groupStateHelper.resetAll();
    }

    @Override
    public void reset(String s) {
        groupStateHelper.reset(s);
    }

    @Override
    public void reload(String s) {
        groupStateHelper.reload(s);
    }

    /**
     * With one month selected, for example, success data for threeMonths is passed with invalidate
     * false, while oneMonths data is passed with true.
     */
    @Override
    public void setStateSuccess(String s, T t) {
        setStateSuccess(s, t, shouldInvalidate(s));
    }

    @Override
    public void setStateError(String s) {
        setStateError(s, shouldInvalidate(s));
    }

    @Override
    public void reset(String s, boolean invalidate) {
        groupStateHelper.reset(s, invalidate);
    }

    @Override
    public void setStateSuccess(String s, T t, boolean invalidate) {
        groupStateHelper.setStateSuccess(s, t, invalidate);
    }

    @Override
    public void setStateError(String s, boolean invalidate) {
        groupStateHelper.setStateError(s, invalidate);
    }

    @Override
    public void setOnGroupStateChangeListener(OnGroupStateChangeListener<String, T> onGroupStateChangeListener) {
        groupStateHelper.setOnGroupStateChangeListener(onGroupStateChangeListener);
    }

    @Override
    public void setOnGroupRequestDataListener(OnGroupRequestDataListener<String, StateInterface<T>> onGroupRequestDataListener) {
        groupStateHelper.setOnGroupRequestDataListener(onGroupRequestDataListener);
    }

    /**
     * A null key gives false without calling equals on it.
     */
    private boolean shouldInvalidate(String key) {
        return key != null && key.equals(getCurrentPeriod());
    }

    /**
     * A click on the already selected period is ignored, so no rebind happens; ids other than the
     * four buttons fall through the switch and do nothing.
     */
    private class InternalClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            String currentPeriod = getCurrentPeriod();
            switch (v.getId()) {
                case R.id.bt_one_month:
                    if (!Period.SELECT_ONE_MONTH.equals(currentPeriod)) {
                        onPeriodSelect(Period.SELECT_ONE_MONTH);
                    }
                    break;
                case R.id.bt_three_month:
                    if (!Period.SELECT_THREE_MONTH.equals(currentPeriod)) {
                        onPeriodSelect(Period.SELECT_THREE_MONTH);
                    }
                    break;
                case R.id.bt_six_month:
                    if (!Period.SELECT_SIX_MONTH.equals(currentPeriod)) {
                        onPeriodSelect(Period.SELECT_SIX_MONTH);
                    }
                    break;
                case R.id.bt_one_year:
                    if (!Period.SELECT_ONE_YEAR.equals(currentPeriod)) {
                        onPeriodSelect(Period.SELECT_ONE_YEAR);
                    }
                    break;
            }
        }
    }
}

/*
 * Chart with four time ranges, each owning its own load state, plus a row of four buttons that
 * switch between them. The constructor registers one state helper per range in a group helper
 * keyed by the Period strings, and the group-state methods forward to that group. Clicking a range
 * button, or calling show, runs onPeriodSelect, which records the range, asks that range's helper
 * to bind its state, then marks the matching button selected. The two-argument setters pick their
 * invalidate flag from whether the key is the range currently displayed.
 */
package com.lormevio.fund.lib_dependence.gui.cell.chart;

import android.view.View;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateDataBinder;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateHelper;
import com.lormevio.fund.lib_dependence.gui.cell.state.StateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.GroupStateHelper;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.GroupStateInterface;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupRequestDataListener;
import com.lormevio.fund.lib_dependence.gui.cell.state.group.OnGroupStateChangeListener;
import com.zq.view.recyclerview.viewholder.IViewHolder;

public abstract class PeriodChart<T> extends AbstractChart implements Period,
        GroupStateInterface<String, T> {

    /**
     * Range on screen; it starts at one month, so the first show binds that range and selects its
     * button.
     */
    private String currentPeriod = SELECT_ONE_MONTH;
    private GroupStateHelper<String, T> groupStateHelper = new GroupStateHelper<>();

    /**
     * onCreateDataBinder runs four times here, once per range, giving each helper its own binder;
     * this is still the base-class constructor, so subclass fields are not yet initialized when it
     * runs.
     */
    public PeriodChart() {
        groupStateHelper.putStateInterface(SELECT_ONE_MONTH, makeStateHelper());
        groupStateHelper.putStateInterface(SELECT_THREE_MONTH, makeStateHelper());
        groupStateHelper.putStateInterface(SELECT_SIX_MONTH, makeStateHelper());
        groupStateHelper.putStateInterface(SELECT_ONE_YEAR, makeStateHelper());
    }

    @Override
    public void attachToViewHolder(IViewHolder viewHolder) {
        super.attachToViewHolder(viewHolder);

        // The holder is stored even when null, which acts like detach; only the button wiring
        // needs a real holder.
        if (viewHolder == null) {
            return;
        }

        // Each button gets its own listener instance, but all of them read the shared
        // currentPeriod, and the clicked view's id decides the range.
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
        super.show();

        if (getChartViewHolder() != null) {
            getChartViewHolder().getView().setVisibility(View.VISIBLE);
        }

        // Rebinding the remembered range on every show restores both its state view and the button
        // selection after the chart was hidden or reattached.
        onPeriodSelect(currentPeriod);
    }

    private StateHelper<T> makeStateHelper() {
        StateHelper<T> stateHelper = new StateHelper<>();
        stateHelper.setDataBinder(onCreateDataBinder(this));

        return stateHelper;
    }

    /**
     * The range is stored before binding, so code running during dispatchStateBind already sees
     * the new getCurrentPeriod value.
     */
    private void onPeriodSelect(String period) {
        this.currentPeriod = period;

        // find returns a StateInterface, cast back to the StateHelper made in the constructor; an
        // unregistered key yields null and skips the bind, yet the range and buttons still update.
        StateHelper<T> stateHelper = (StateHelper<T>) groupStateHelper.find(period);
        if (stateHelper != null) {
            stateHelper.dispatchStateBind();;
        }

        updateDateSelection(period);
    }

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    private void updateDateSelection(String date) {
        IViewHolder viewHolder = getChartViewHolder();
        // Before a holder is attached there are no buttons to mark.
        if (viewHolder == null) {
            return;
        }

        // Each branch selects one button and clears the other three; for example, threeMonths
        // leaves only bt_three_month selected.
        if (SELECT_ONE_MONTH.equals(date)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(true);
            viewHolder.getView(R.id.bt_three_month).setSelected(false);
            viewHolder.getView(R.id.bt_six_month).setSelected(false);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        } else if (SELECT_THREE_MONTH.equals(date)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(false);
            viewHolder.getView(R.id.bt_three_month).setSelected(true);
            viewHolder.getView(R.id.bt_six_month).setSelected(false);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        } else if (SELECT_SIX_MONTH.equals(date)) {
            viewHolder.getView(R.id.bt_one_month).setSelected(false);
            viewHolder.getView(R.id.bt_three_month).setSelected(false);
            viewHolder.getView(R.id.bt_six_month).setSelected(true);
            viewHolder.getView(R.id.bt_one_year).setSelected(false);
        } else if (SELECT_ONE_YEAR.equals(date)) {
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
     * Called once per range during construction, with this chart, before any holder is attached.
     */
    protected abstract StateDataBinder<T> onCreateDataBinder(PeriodChart<T> stateChart);

    @Override
    public StateInterface<T> find(String key) {
        return groupStateHelper.find(key);
    }

    @Override
    public void resetAll() {
        groupStateHelper.resetAll();
    }

    @Override
    public void reset(String key) {
        groupStateHelper.reset(key);
    }

    @Override
    public void reload(String key) {
        groupStateHelper.reload(key);
    }

    @Override
    public void setStateSuccess(String key, T data) {
        // Derives the flag from the displayed range: with oneMonths shown, data for threeMonths
        // passes false, while data for oneMonths passes true.
        setStateSuccess(key, data, shouldInvalidate(key));
    }

    @Override
    public void setStateError(String key) {
        setStateError(key, shouldInvalidate(key));
    }

    @Override
    public void reset(String key, boolean shouldInvalidate) {
        groupStateHelper.reset(key, shouldInvalidate);
    }

    @Override
    public void setStateSuccess(String key, T data, boolean shouldInvalidate) {
        groupStateHelper.setStateSuccess(key, data, shouldInvalidate);
    }

    @Override
    public void setStateError(String key, boolean shouldInvalidate) {
        groupStateHelper.setStateError(key, shouldInvalidate);
    }

    @Override
    public void setOnGroupStateChangeListener(OnGroupStateChangeListener<String, T> listener) {
        groupStateHelper.setOnGroupStateChangeListener(listener);
    }

    @Override
    public void setOnGroupRequestDataListener(OnGroupRequestDataListener<String,
            StateInterface<T>> listener) {
        groupStateHelper.setOnGroupRequestDataListener(listener);
    }

    /**
     * A null key never matches and yields false rather than throwing.
     */
    private boolean shouldInvalidate(String key) {
        return key != null && key.equals(getCurrentPeriod());
    }

    private class InternalClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            String period = getCurrentPeriod();
            int id = view.getId();
            // A click on the button of the range already shown returns early without rebinding;
            // ids other than the four buttons are ignored.
            if (id == R.id.bt_one_month) {
                if (SELECT_ONE_MONTH.equals(period)) {
                    return;
                }
                onPeriodSelect(SELECT_ONE_MONTH);
            } else if (id == R.id.bt_three_month) {
                if (SELECT_THREE_MONTH.equals(period)) {
                    return;
                }
                onPeriodSelect(SELECT_THREE_MONTH);
            } else if (id == R.id.bt_six_month) {
                if (SELECT_SIX_MONTH.equals(period)) {
                    return;
                }
                onPeriodSelect(SELECT_SIX_MONTH);
            } else if (id == R.id.bt_one_year) {
                if (SELECT_ONE_YEAR.equals(period)) {
                    return;
                }
                onPeriodSelect(SELECT_ONE_YEAR);
            }
        }
    }
}

/*
 * Connects HeavyLoadedStockDialog's annotated fields to views found by id in its inflated layout,
 * and routes close-button clicks to onViewClicked. Every lookup is required: a missing id or a
 * wrong view type fails at bind time, and the description string names the field. unbind reverses
 * the work and may run only once per instance.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class HeavyLoadedStockDialog_ViewBinding<T extends HeavyLoadedStockDialog> implements Unbinder {
    /**
     * Set to null by unbind; a null target marks the binding as cleared.
     */
    protected T target;
    /**
     * Kept so that unbind can detach the click listener.
     */
    private View btCloseView;

    @UiThread
    public HeavyLoadedStockDialog_ViewBinding(final T target, View source) {
        this.target = target;
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
        target.tvHoldEndDate = Utils.findRequiredViewAsType(source, R.id.tv_hold_end_date, "field 'tvHoldEndDate'", TextView.class);
        target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
        target.viewError = Utils.findRequiredView(source, R.id.view_error, "field 'viewError'");
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.tvLatestPriceFlag = Utils.findRequiredViewAsType(source, R.id.tv_latest_price_flag, "field 'tvLatestPriceFlag'",
                TextView.class);
        target.tvGrowthFlag = Utils.findRequiredViewAsType(source, R.id.tv_growth_flag, "field 'tvGrowthFlag'",
                TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
        btCloseView = view;
        // The debouncing listener drops rapid repeat clicks, so a double tap does not call dismiss
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) {
            // A second unbind fails here instead of touching fields that are already cleared.
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.viewContent = null;
        target.tvHoldEndDate = null;
        target.viewLoading = null;
        target.viewError = null;
        target.viewEmpty = null;
        target.tvLatestPriceFlag = null;
        target.tvGrowthFlag = null;

        // Removing the listener stops the button from holding a reference to the dialog.
        btCloseView.setOnClickListener(null);
        btCloseView = null;

        this.target = null;
    }
}

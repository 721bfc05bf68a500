/*
 * Fills HeavyLoadedStockDialog's annotated view fields by looking up ids in the inflated layout,
 * and routes bt_close clicks to onViewClicked. Utils.findRequiredView(AsType) throws when an id is
 * missing or a view has the wrong type, so the layout must contain every listed id. unbind
 * reverses the work: it nulls each field, removes the click listener and clears the target. A
 * second unbind call throws.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class HeavyLoadedStockDialog_ViewBinding<T extends HeavyLoadedStockDialog> implements Unbinder {
    protected T target;

    /**
     * The close button is kept so unbind can remove its listener.
     */
    private View view2131296314;

    @UiThread
    public HeavyLoadedStockDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.viewContent = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'viewContent'", LinearLayout.class);
        target.tvHoldEndDate = Utils.findRequiredViewAsType(source, R.id.tv_hold_end_date, "field 'tvHoldEndDate'", TextView.class);
        target.viewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'viewLoading'");
        target.viewError = Utils.findRequiredView(source, R.id.view_error, "field 'viewError'");
        target.viewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'viewEmpty'");
        target.tvLatestPriceFlag = Utils.findRequiredViewAsType(source, R.id.tv_latest_price_flag, "field 'tvLatestPriceFlag'", TextView.class);
        target.tvGrowthFlag = Utils.findRequiredViewAsType(source, R.id.tv_growth_flag, "field 'tvGrowthFlag'", TextView.class);
        view = Utils.findRequiredView(source, R.id.bt_close, "method 'onViewClicked'");
        view2131296314 = view;
        // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is
        // still being dispatched, so a rapid double tap calls onViewClicked once.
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
        // A null target means unbind already ran, so calling it twice fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.viewContent = null;
        target.tvHoldEndDate = null;
        target.viewLoading = null;
        target.viewError = null;
        target.viewEmpty = null;
        target.tvLatestPriceFlag = null;
        target.tvGrowthFlag = null;

        // Removing the listener drops the anonymous class's reference to target along with the
        // button.
        view2131296314.setOnClickListener(null);
        view2131296314 = null;

        this.target = null;
    }
}

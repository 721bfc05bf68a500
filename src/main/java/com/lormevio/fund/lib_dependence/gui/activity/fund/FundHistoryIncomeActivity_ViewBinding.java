/*
 * Looks up the toolbar and the compute-way text view by id in the source view and assigns them to
 * the FundHistoryIncomeActivity fields. unbind nulls both fields and the stored target, so a
 * second unbind throws IllegalStateException.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundHistoryIncomeActivity_ViewBinding<T extends FundHistoryIncomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public FundHistoryIncomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        // The required-view lookups fail here at bind time if the layout lacks either id.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.tvComputeWay = Utils.findRequiredViewAsType(source, R.id.tv_compute_way, "field 'tvComputeWay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.tvComputeWay = null;

        this.target = null;
    }
}

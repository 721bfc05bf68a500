/*
 * Binds the dialog's three date text views and routes iv_close clicks to onViewClicked. A missing
 * id or a view that is not a TextView makes Utils throw in the constructor. unbind nulls the
 * fields, removes the click listener and clears the target, and it throws if called again.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class HoldingFundBonusRemindDialog_ViewBinding<T extends HoldingFundBonusRemindDialog> implements Unbinder {
    protected T target;

    /**
     * Keeps the close icon so unbind can detach its listener.
     */
    private View view2131296570;

    @UiThread
    public HoldingFundBonusRemindDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296570 = view;
        // With the debouncing listener, a burst of taps leads to a single onViewClicked call.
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvDate = null;
        target.tvDate2 = null;
        target.tvDate3 = null;

        view2131296570.setOnClickListener(null);
        view2131296570 = null;

        this.target = null;
    }
}

/*
 * Connects HoldingFundBonusRemindDialog's three date fields to text views by id and routes
 * close-icon clicks to onViewClicked. A missing id or wrong type fails at bind time with the field
 * named. unbind nulls the fields, detaches the listener and may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class HoldingFundBonusRemindDialog_ViewBinding<T extends HoldingFundBonusRemindDialog> implements Unbinder {
    protected T target;
    /**
     * Kept so that unbind can remove the click listener.
     */
    private View ivCloseView;

    @UiThread
    public HoldingFundBonusRemindDialog_ViewBinding(final T target, View source) {
        this.target = target;
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
        target.tvDate2 = Utils.findRequiredViewAsType(source, R.id.tv_date2, "field 'tvDate2'", TextView.class);
        target.tvDate3 = Utils.findRequiredViewAsType(source, R.id.tv_date3, "field 'tvDate3'", TextView.class);
        View view;
        // The description names the click method so a missing close icon is reported clearly.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        ivCloseView = view;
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
        // Repeat unbinds are rejected once the target is cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target.tvDate = null;
        target.tvDate2 = null;
        target.tvDate3 = null;

        // Detaching the listener drops the button's reference to the dialog.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }
}

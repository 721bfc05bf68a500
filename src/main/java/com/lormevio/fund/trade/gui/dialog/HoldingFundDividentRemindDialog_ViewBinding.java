/*
 * Binds only the iv_close click of its target and forwards it to target.onViewClicked; there are
 * no view fields to assign. unbind removes the listener, drops the stored view and target, and
 * throws on a second call.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class HoldingFundDividentRemindDialog_ViewBinding<T extends HoldingFundDividentRemindDialog> implements Unbinder {
    protected T target;

    private View view2131296570;

    @UiThread
    public HoldingFundDividentRemindDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Utils.findRequiredView throws if the layout has no iv_close.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296570 = view;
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
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        // Only the click listener needs to be removed, since no fields were assigned.
        view2131296570.setOnClickListener(null);
        view2131296570 = null;

        this.target = null;
    }
}

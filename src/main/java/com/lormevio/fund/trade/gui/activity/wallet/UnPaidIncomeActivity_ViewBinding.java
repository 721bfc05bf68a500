/*
 * Binds the title bar view of an UnPaidIncomeActivity into its mTitleBar field with Butter Knife
 * and clears it again in unbind, which throws if called a second time. No click listeners are
 * attached, so there is nothing else to detach.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class UnPaidIncomeActivity_ViewBinding<T extends UnPaidIncomeActivity> implements Unbinder {
    protected T target;

    @UiThread
    public UnPaidIncomeActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    }

    @Override
    @CallSuper public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;

        this.target = null;
    }
}

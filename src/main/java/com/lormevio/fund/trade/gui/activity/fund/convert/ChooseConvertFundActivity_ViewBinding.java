/*
 * Connects the activity's toolbar field to the R.id.title_bar view in the given source, and clears
 * it again in unbind. The lookup is required, so a layout without that id fails at bind time.
 */
package com.lormevio.fund.trade.gui.activity.fund.convert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseConvertFundActivity_ViewBinding<T extends ChooseConvertFundActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseConvertFundActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAppToolbar = null;

        this.target = null;
    }
}

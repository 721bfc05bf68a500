/*
 * Binds the title_bar view of a ChooseConvertFundActivity into its mAppToolbar field on
 * construction, and clears that field again in unbind.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.convert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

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
        // A second unbind fails here, because target was set to null at the end of the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mAppToolbar = null;

        this.target = null;
    }
}

/*
 * Butter Knife binding for ChooseBankActivity. It sets the toolbar field from the view tree, and
 * clears it again in unbind.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Function：选择银行
 */
public class ChooseBankActivity_ViewBinding<T extends ChooseBankActivity> implements Unbinder {
    protected T target;

    @UiThread
    public ChooseBankActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Throws if the toolbar id is missing or the view is not an AppToolbar.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because target is null after the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;

        this.target = null;
    }
}

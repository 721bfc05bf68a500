/*
 * Binds ChooseConvertFundFragment's sticky view on top of the base list bindings, and clears it
 * again on unbind.
 */
package com.lormevio.fund.lib_dependence.gui.fragment.fund;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.gui.presenter.AbstractRVFragment_ViewBinding;

public class ChooseConvertFundFragment_ViewBinding<T extends ChooseConvertFundFragment> extends AbstractRVFragment_ViewBinding<T> {

    @UiThread
    public ChooseConvertFundFragment_ViewBinding(T target, View view) {
        super(target, view);

        // findRequiredView fails at bind time if the layout lacks view_sticky.
        target.mViewSticky = Utils.findRequiredView(view, R.id.view_sticky, "field 'mViewSticky'");
    }

    @Override
    public void unbind() {
        // The target is copied first so its field can still be cleared after the base class
        // finishes its own unbinding.
        T target = this.target;

        super.unbind();

        target.mViewSticky = null;
    }
}

/*
 * Connects an ImageVerifyCodeInputDialog to its inflated layout. It looks up the four views the
 * dialog uses and stores them in its fields. It also sends clicks on the close and refresh views
 * to onViewClicked. unbind undoes all of this so that no views or listeners stay attached to the
 * dialog.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class ImageVerifyCodeInputDialog_ViewBinding<T extends ImageVerifyCodeInputDialog> implements Unbinder {
    /**
     * Set to null by unbind; it is the marker that a second unbind call checks for.
     */
    protected T target;

    /**
     * Kept only so that unbind can remove the click listener from the same view it was set on.
     */
    private View view2131493162;

    private View view2131492951;

    @UiThread
    public ImageVerifyCodeInputDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // A required lookup: it throws if the id is missing from the layout or the view has
        // another type, and the string names the field in that error.
        target.ivVerifyCode = Utils.findRequiredViewAsType(source, R.id.iv_verify_code, "field 'ivVerifyCode'", ImageView.class);
        target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
        target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'ivRefresh'", ImageView.class);
        target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mTextInputLayout'", NumberInputLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131493162 = view;
        // DebouncingOnClickListener drops a second click that comes right after the first, so a
        // fast double tap on refresh does not start two loads.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
        view2131492951 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Calling unbind twice fails here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivVerifyCode = null;
        target.tvError = null;
        target.ivRefresh = null;
        target.mTextInputLayout = null;

        // Removing the listeners drops the references back to target held by the anonymous
        // listeners.
        view2131493162.setOnClickListener(null);
        view2131493162 = null;
        view2131492951.setOnClickListener(null);
        view2131492951 = null;

        this.target = null;
    }
}

/*
 * Connects the electric-contract dialog's recycler view field and cancel button to an inflated
 * view, and later releases them. The constructor looks up both views by id, and the button's
 * debounced click calls the dialog's onViewClicked. unbind clears both and may be called only
 * once.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class ChooseElectricContractDialog_ViewBinding<T extends ChooseElectricContractDialog> implements Unbinder {
    protected T target;
    private View btCancelView;

    @UiThread
    public ChooseElectricContractDialog_ViewBinding(final T target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        // Only a listener is attached here, so the button is kept in a field for unbind to detach
        // it.
        btCancelView = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
        btCancelView.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRecyclerView = null;

        btCancelView.setOnClickListener(null);
        btCancelView = null;

        this.target = null;
    }
}

/*
 * Connects the pay-way dialog's close icon and recycler view to an inflated view, and releases
 * them again. The constructor requires both views by id, stores the icon in the dialog and routes
 * its debounced clicks to onViewClicked. unbind nulls the dialog's fields, detaches the click
 * listener, and may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class ChoosePayWayDialog_ViewBinding<T extends ChoosePayWayDialog> implements Unbinder {
    protected T target;
    private View ivCloseView;

    @UiThread
    public ChoosePayWayDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
        // The same view serves both as the ivClose field and as the click source, so it is looked
        // up once and then cast.
        target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // On a second call, target is already null and this throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.ivClose = null;
        target.mRecyclerView = null;

        ivCloseView.setOnClickListener(null);
        ivCloseView = null;

        this.target = null;
    }
}

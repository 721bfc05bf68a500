/*
 * Connects an InviteFriendsDialog to its layout. It stores the RecyclerView in mRvShare and sends
 * clicks on the cancel view to onViewClicked through a debounced listener. unbind clears both, and
 * a second call throws.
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

public class InviteFriendsDialog_ViewBinding<T extends InviteFriendsDialog> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind removes the listener from the same view it was set on.
     */
    private View view2131493550;

    @UiThread
    public InviteFriendsDialog_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if rv_share is missing or is not a RecyclerView, naming the field in the error.
        target.mRvShare = Utils.findRequiredViewAsType(source, R.id.rv_share, "field 'mRvShare'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
        view2131493550 = view;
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
        // Guards against a second unbind after target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mRvShare = null;

        view2131493550.setOnClickListener(null);
        view2131493550 = null;

        this.target = null;
    }
}

/*
 * Connects a SetBonusTypeActivity to its layout. The constructor fills the toolbar, check-icon and
 * row fields, and routes taps on both rows to onViewClicked. unbind clears those fields and
 * listeners and throws if called a second time.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class SetBonusTypeActivity_ViewBinding<T extends SetBonusTypeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can detach the click listeners set on the two rows.
     */
    private View view2131493978;
    private View view2131493979;

    @UiThread
    public SetBonusTypeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view has another type, so a layout missing
        // any of these views fails when binding.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.ivChooseFlag = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag, "field 'ivChooseFlag'", ImageView.class);
        target.ivChooseFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag2, "field 'ivChooseFlag2'", ImageView.class);

        // The row view is looked up once and serves both the field and the click hook; castView
        // checks that it is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.view_1, "field 'view1' and method 'onViewClicked'");
        target.view1 = Utils.castView(view, R.id.view_1, "field 'view1'", RelativeLayout.class);
        view2131493978 = view;
        // The debouncing listener suppresses rapid repeat taps, so one quick double tap sends a
        // single setBoundsType request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.view_2, "field 'view2' and method 'onViewClicked'");
        target.view2 = Utils.castView(view, R.id.view_2, "field 'view2'", RelativeLayout.class);
        view2131493979 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, which would otherwise find the stored views already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.ivChooseFlag = null;
        target.ivChooseFlag2 = null;
        target.view1 = null;
        target.view2 = null;
        // Detaching the listeners drops their reference to target, so the row views no longer keep
        // the activity reachable.
        view2131493978.setOnClickListener(null);
        view2131493978 = null;
        view2131493979.setOnClickListener(null);
        view2131493979 = null;

        this.target = null;
    }
}

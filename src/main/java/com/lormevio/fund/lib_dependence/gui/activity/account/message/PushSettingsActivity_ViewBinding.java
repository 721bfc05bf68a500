/*
 * Binds PushSettingsActivity's toolbar, checkbox and container, and wires the container's click to
 * onViewClicked. unbind nulls the fields and detaches the listener, and it may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class PushSettingsActivity_ViewBinding<T extends PushSettingsActivity> implements Unbinder {

    protected T target;
    private View flContainerView;

    @UiThread
    public PushSettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.cbPushSwitch = Utils.findRequiredViewAsType(source, R.id.cb_push_switch, "field 'cbPushSwitch'", CheckBox.class);
        // The container is found once and then cast, because the same view is both a field and a
        // click source. The description names both uses so an error for a missing view says which
        // one failed.
        View view = Utils.findRequiredView(source, R.id.fl_container, "field 'flContainer' and method 'onViewClicked'");
        target.flContainer = Utils.castView(view, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
        flContainerView = view;
        // Debouncing drops a click that arrives before the previous one is reset, so one tap sends
        // one toggle to the presenter.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        // Calling unbind twice throws, because target was cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.cbPushSwitch = null;
        target.flContainer = null;

        // The listener is detached so the view no longer calls back into the activity once
        // bindings are cleared.
        flContainerView.setOnClickListener(null);
        flContainerView = null;

        this.target = null;
    }
}

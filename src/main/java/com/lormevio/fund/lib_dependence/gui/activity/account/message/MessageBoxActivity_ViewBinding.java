/*
 * Fills MessageBoxActivity's view fields from the inflated layout and routes clicks on the
 * open-notification button to onViewClicked. findRequiredViewAsType fails with the quoted
 * description if a view is missing or has another type. unbind reverses all of this and may run
 * only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class MessageBoxActivity_ViewBinding<T extends MessageBoxActivity> implements Unbinder {

    protected T target;
    /**
     * The button is kept only so unbind can detach its click listener.
     */
    private View btOpenNotificationView;

    @UiThread
    public MessageBoxActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivShadow = Utils.findRequiredViewAsType(source, R.id.iv_shadow,"field 'ivShadow'", ImageView.class);
        View view = Utils.findRequiredView(source, R.id.bt_open_notification, "method 'onViewClicked'");
        btOpenNotificationView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // reset, so a double tap reaches onViewClicked once.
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
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.titleBar = null;
        target.llContainer = null;
        target.ivShadow = null;

        btOpenNotificationView.setOnClickListener(null);
        btOpenNotificationView = null;

        // Clearing target marks this binding as spent.
        this.target = null;
    }
}

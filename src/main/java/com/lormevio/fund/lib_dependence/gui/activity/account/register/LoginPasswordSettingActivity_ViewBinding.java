/*
 * Finds the password-setting screen's toolbar, two MaterialEditText inputs, two CheckBoxes and a
 * confirm button inside the given root view, and stores them in the activity's fields. Confirm
 * clicks are routed to the activity's onViewClicked(). The constructor must run on the UI thread
 * after the layout is inflated, and unbind() undoes every assignment and listener exactly once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class LoginPasswordSettingActivity_ViewBinding<T extends LoginPasswordSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind() can detach the click listener, because the confirm button has no
     * matching field on the activity.
     */
    private View btConfirmView;

    @UiThread
    public LoginPasswordSettingActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Throws if the id is missing from the layout or the view is not the requested class; the
        // quoted text names the field in that error.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.etPwd1 = Utils.findRequiredViewAsType(source, R.id.et_pwd1, "field 'etPwd1'", MaterialEditText.class);
        target.etPwd2 = Utils.findRequiredViewAsType(source, R.id.et_pwd2, "field 'etPwd2'", MaterialEditText.class);
        target.cbShowPwd1 = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd1, "field 'cbShowPwd1'", CheckBox.class);
        target.cbShowPwd2 = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd2, "field 'cbShowPwd2'", CheckBox.class);
        btConfirmView = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
        // The debouncing listener swallows rapid repeat clicks, so a fast double tap does not call
        // onViewClicked() twice.
        btConfirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // The first call nulls target, so a second unbind() fails here instead of clearing the
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etPwd1 = null;
        target.etPwd2 = null;
        target.cbShowPwd1 = null;
        target.cbShowPwd2 = null;

        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}

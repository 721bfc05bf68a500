/*
 * Connects ModifyLoginPwdActivity to its layout. The constructor looks up the five views into the
 * activity's fields and attaches click listeners to the confirm button and the forgot-password
 * link. Both listeners route to onViewClicked with the tapped view. unbind reverses every step and
 * may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class ModifyLoginPwdActivity_ViewBinding<T extends ModifyLoginPwdActivity> implements Unbinder {
    protected T target;

    private View view2131492973;
    private View view2131493636;

    @UiThread
    public ModifyLoginPwdActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // Each lookup fails at once with an exception naming the field if the layout lacks the id
        // or the view has another type.
        target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
        target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", DeleteEditText.class);
        target.mCbShowHideOldPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_old_pwd, "field 'mCbShowHideOldPwd'", CheckBox.class);
        target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", DeleteEditText.class);
        target.mCbShowHideNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd, "field 'mCbShowHideNewPwd'", CheckBox.class);
        // The confirm button is only needed for its click, so it is kept in this class, not in the
        // activity, so that unbind can detach its listener.
        view2131492973 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        // The debouncing listener drops rapid repeat taps, which keeps a double tap from sending
        // two change requests.
        view2131492973.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view2131493636 = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
        view2131493636.setOnClickListener(new DebouncingOnClickListener() {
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
        // A second call to unbind throws, because target has already been set to null by the
        // first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitleBar = null;
        target.mEtOldPwd = null;
        target.mCbShowHideOldPwd = null;
        target.mEtNewPwd = null;
        target.mCbShowHideNewPwd = null;

        // Removing the listeners drops the anonymous classes' references to the activity.
        view2131492973.setOnClickListener(null);
        view2131492973 = null;
        view2131493636.setOnClickListener(null);
        view2131493636 = null;

        // Clearing target last marks this binding as spent for the check above.
        this.target = null;
    }
}

/*
 * Binds the mobile-number registration screen: a toolbar, a MaterialEditText, an agreement
 * CheckBox, a service-phone TextView and a register button are looked up in the root view and
 * assigned to the activity. The register button is both an activity field and the only click
 * source, forwarding to onViewClicked(). Construction needs the inflated layout on the UI thread,
 * and unbind() clears the fields, then the listener, and may run only once.
 */
package com.lormevio.fund.trade.gui.activity.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class RegisterInputMobileActivity_ViewBinding<T extends RegisterInputMobileActivity> implements Unbinder {
    protected T target;

    private View mBtRegisterView;

    @UiThread
    public RegisterInputMobileActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", MaterialEditText.class);
        target.cbAgreeProtocol = Utils.findRequiredViewAsType(source, R.id.cb_agree_protocol, "field 'cbAgreeProtocol'", CheckBox.class);
        View btRegister;
        // One lookup serves both the field and the click handler, so the description names both in
        // the error raised for a missing id.
        btRegister = Utils.findRequiredView(source, R.id.bt_register, "field 'btRegister' and method 'onViewClicked'");
        // castView then checks that the same view is a TextView before storing it; it throws on
        // any other type.
        target.btRegister = Utils.castView(btRegister, R.id.bt_register, "field 'btRegister'", TextView.class);
        // Stored separately as a plain View so unbind() can still clear the listener after
        // target.btRegister has been set to null.
        mBtRegisterView = btRegister;
        btRegister.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.tvServiceTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_service_tel_phone, "field 'tvServiceTelPhone'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.etMobile = null;
        target.cbAgreeProtocol = null;
        target.btRegister = null;
        target.tvServiceTelPhone = null;

        // Runs after the field was nulled, which is why the binding's own reference is used here.
        mBtRegisterView.setOnClickListener(null);
        mBtRegisterView = null;
    }
}

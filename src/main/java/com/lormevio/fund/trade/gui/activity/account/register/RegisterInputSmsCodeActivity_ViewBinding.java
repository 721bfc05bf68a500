/*
 * Binds the SMS-code entry screen: a toolbar, a tip TextView, a NumberInputLayout and a get-code
 * button are found in the root view and stored on the activity. The button is both a field and the
 * sole click source, and its clicks go to onViewClicked() through a debouncing listener. The
 * constructor needs an inflated layout on the UI thread; unbind() nulls the fields, then detaches
 * the listener, and throws if called a second time.
 */
package com.lormevio.fund.trade.gui.activity.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class RegisterInputSmsCodeActivity_ViewBinding<T extends RegisterInputSmsCodeActivity> implements Unbinder {
    protected T target;

    private View mBtGetSmsCodeView;

    @UiThread
    public RegisterInputSmsCodeActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
        target.tvSendSmsTip = Utils.findRequiredViewAsType(source, R.id.tv_send_sms_tip, "field 'tvSendSmsTip'", TextView.class);
        View btGetSmsCode;
        // The description covers both roles of this view, so a missing bt_get_sms_code id reports
        // the field and the handler together.
        btGetSmsCode = Utils.findRequiredView(source, R.id.bt_get_sms_code, "field 'btGetSmsCode' and method 'onViewClicked'");
        target.btGetSmsCode = Utils.castView(btGetSmsCode, R.id.bt_get_sms_code, "field 'btGetSmsCode'", TextView.class);
        // Held by the binding so unbind() can reach the button after target.btGetSmsCode is
        // cleared.
        mBtGetSmsCodeView = btGetSmsCode;
        btGetSmsCode.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mTextInputLayout'", NumberInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.tvSendSmsTip = null;
        target.btGetSmsCode = null;
        target.mTextInputLayout = null;

        // The anonymous listener captures target, so removing it keeps the view from holding on to
        // the activity.
        mBtGetSmsCodeView.setOnClickListener(null);
        mBtGetSmsCodeView = null;
    }
}

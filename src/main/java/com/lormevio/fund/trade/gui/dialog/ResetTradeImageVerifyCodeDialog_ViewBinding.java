/*
 * Binds the error text, captcha image, refresh icon and number input of a
 * ResetTradeImageVerifyCodeDialog. Clicks on the close and refresh views are sent to its
 * onViewClicked(View). findRequiredViewAsType fails fast when a view is absent or of the wrong
 * type. The two click views are kept so unbind can detach their listeners.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class ResetTradeImageVerifyCodeDialog_ViewBinding<T extends ResetTradeImageVerifyCodeDialog> implements Unbinder {
    protected T target;

    private View view2131296570;

    private View view2131296348;

    @UiThread
    public ResetTradeImageVerifyCodeDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mTvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'mTvError'", TextView.class);
        target.mIvVerifyCode = Utils.findRequiredViewAsType(source, R.id.iv_verify_code, "field 'mIvVerifyCode'", ImageView.class);
        // The refresh icon is only a bound field; the separate bt_refresh view is the one that
        // reacts to clicks.
        target.mIvRefresh = Utils.findRequiredViewAsType(source, R.id.iv_refresh, "field 'mIvRefresh'", ImageView.class);
        target.mMTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mMTextInputLayout'", NumberInputLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        view2131296570 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_refresh, "method 'onViewClicked'");
        view2131296348 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws because target was nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTvError = null;
        target.mIvVerifyCode = null;
        // After this the dialog's mIvRefresh is null, which is why its onDestroyView stops the
        // animation before unbinding.
        target.mIvRefresh = null;
        target.mMTextInputLayout = null;

        view2131296570.setOnClickListener(null);
        view2131296570 = null;
        view2131296348.setOnClickListener(null);
        view2131296348 = null;

        this.target = null;
    }
}

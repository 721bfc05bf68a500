/*
 * Connects RegisterInputSmsCodeActivity's annotated fields to the views in its layout and sends
 * taps on the get-code button to its onViewClicked, undoing both on unbind. The binding must be
 * built before initView in onCreate touches titleBar and mTextInputLayout, and it may be unbound
 * at most once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.register;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class RegisterInputSmsCodeActivity_ViewBinding<T extends RegisterInputSmsCodeActivity> implements Unbinder {
  protected T target;

  private View btGetSmsCodeView;

  @UiThread
  public RegisterInputSmsCodeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the quoted field when the id is missing or the view
    // is of another type.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvSendSmsTip = Utils.findRequiredViewAsType(source, R.id.tv_send_sms_tip, "field 'tvSendSmsTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_get_sms_code, "field 'btGetSmsCode' and method 'onViewClicked'");
    target.btGetSmsCode = Utils.castView(view, R.id.bt_get_sms_code, "field 'btGetSmsCode'", TextView.class);
    btGetSmsCodeView = view;
    // Debouncing drops a tap that follows a handled one too closely, so a double tap sends only
    // one resend request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mTextInputLayout'", NumberInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvSendSmsTip = null;
    target.btGetSmsCode = null;
    target.mTextInputLayout = null;

    // Clearing the listener and the fields drops this binding's references to the activity.
    btGetSmsCodeView.setOnClickListener(null);
    btGetSmsCodeView = null;

    this.target = null;
  }
}

/*
 * Connects the three view fields of PayPasswordSettingsInputActivity to views from its layout by
 * id, and clears them again on unbind.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.NumberInputLayout;

public class PayPasswordSettingsInputActivity_ViewBinding<T extends PayPasswordSettingsInputActivity> implements Unbinder {
  protected T target;

  @UiThread
  public PayPasswordSettingsInputActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup requires the view to exist and have the given type; the quoted field name is
    // used to describe a failed lookup.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mTextInputLayout'", NumberInputLayout.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mTextInputLayout = null;
    target.cbShowPwd = null;

    this.target = null;
  }
}

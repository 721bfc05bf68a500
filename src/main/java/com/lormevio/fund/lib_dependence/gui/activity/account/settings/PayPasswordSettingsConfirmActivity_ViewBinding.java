/*
 * Connects PayPasswordSettingsConfirmActivity to its layout. The constructor fills the four view
 * fields and makes taps on the confirm view call onViewClicked. unbind clears them and the
 * listener, and may run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class PayPasswordSettingsConfirmActivity_ViewBinding<T extends PayPasswordSettingsConfirmActivity> implements Unbinder {
  protected T target;

  private View view2131492919;

  @UiThread
  public PayPasswordSettingsConfirmActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.mTextInputLayout = Utils.findRequiredViewAsType(source, R.id.m_text_input_layout, "field 'mTextInputLayout'", NumberInputLayout.class);
    target.cbShowPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_pwd, "field 'cbShowPwd'", CheckBox.class);
    // One lookup serves both the btConfirm field and the click binding.
    view2131492919 = Utils.findRequiredView(source, R.id.bt_confirm, "field 'btConfirm' and method 'onViewClicked'");
    // Casts the found view to TextView, failing with the field name if it is another type.
    target.btConfirm = Utils.castView(view2131492919, R.id.bt_confirm, "field 'btConfirm'", TextView.class);
    view2131492919.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no view, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mTextInputLayout = null;
    target.cbShowPwd = null;
    target.btConfirm = null;

    // Detaches the listener so it no longer holds the activity.
    view2131492919.setOnClickListener(null);
    view2131492919 = null;

    this.target = null;
  }
}

/*
 * Assigns the title bar and phone-number field of `ResetLoginPwdInputPhoneNumActivity` and sends
 * next-step clicks to its no-argument `onViewClicked`. `unbind` clears the fields, detaches the
 * listener and drops the target. A second `unbind` throws `IllegalStateException`.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class ResetLoginPwdInputPhoneNumActivity_ViewBinding<T extends ResetLoginPwdInputPhoneNumActivity> implements Unbinder {
  protected T target;

  /**
   * Held so `unbind` can remove the next-step button's listener.
   */
  private View view2131492979;

  @UiThread
  public ResetLoginPwdInputPhoneNumActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtPhoneNum = Utils.findRequiredViewAsType(source, R.id.et_phone_num, "field 'mEtPhoneNum'", DeleteEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    view2131492979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target's handler takes no arguments.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtPhoneNum = null;

    view2131492979.setOnClickListener(null);
    view2131492979 = null;

    this.target = null;
  }
}

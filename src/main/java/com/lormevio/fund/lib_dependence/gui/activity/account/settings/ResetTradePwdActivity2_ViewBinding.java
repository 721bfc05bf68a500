/*
 * Wires the new-password screen to its layout. It fills the title bar, both password fields and
 * both show/hide checkboxes on the target. A tap on the confirm button calls the target's
 * no-argument onViewClicked. unbind clears the fields and detaches that listener.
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

public class ResetTradePwdActivity2_ViewBinding<T extends ResetTradePwdActivity2> implements Unbinder {
  protected T target;

  /**
   * Keeps the confirm button so unbind can remove its click listener.
   */
  private View view2131492973;

  @UiThread
  public ResetTradePwdActivity2_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", DeleteEditText.class);
    target.mCbShowHideNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd, "field 'mCbShowHideNewPwd'", CheckBox.class);
    target.mEtNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.et_new_pwd_again, "field 'mEtNewPwdAgain'", DeleteEditText.class);
    target.mCbShowHideNewPwdAgain = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd_again, "field 'mCbShowHideNewPwdAgain'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131492973 = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not send two reset
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind a second time throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtNewPwd = null;
    target.mCbShowHideNewPwd = null;
    target.mEtNewPwdAgain = null;
    target.mCbShowHideNewPwdAgain = null;

    view2131492973.setOnClickListener(null);
    view2131492973 = null;

    this.target = null;
  }
}

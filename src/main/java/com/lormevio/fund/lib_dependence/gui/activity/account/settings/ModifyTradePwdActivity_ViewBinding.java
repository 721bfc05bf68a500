/*
 * Connects ModifyTradePwdActivity to its layout. The constructor fills the five view fields and
 * routes taps on the confirm button and the forgot-password link into onViewClicked. unbind clears
 * all fields and listeners exactly once.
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

public class ModifyTradePwdActivity_ViewBinding<T extends ModifyTradePwdActivity> implements Unbinder {
  protected T target;

  private View view2131492973;
  private View view2131493636;

  @UiThread
  public ModifyTradePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the view is missing or of the wrong type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", DeleteEditText.class);
    target.mCbShowHideOldPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_old_pwd, "field 'mCbShowHideOldPwd'", CheckBox.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", DeleteEditText.class);
    target.mCbShowHideNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd, "field 'mCbShowHideNewPwd'", CheckBox.class);
    view2131492973 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    // Debounced, so two quick taps on confirm produce one onViewClicked call.
    view2131492973.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same handler serves both views; onViewClicked tells them apart by id.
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
    // A second unbind is rejected, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtOldPwd = null;
    target.mCbShowHideOldPwd = null;
    target.mEtNewPwd = null;
    target.mCbShowHideNewPwd = null;

    // Detaching the listeners releases their captured reference to the activity.
    view2131492973.setOnClickListener(null);
    view2131492973 = null;
    view2131493636.setOnClickListener(null);
    view2131493636 = null;

    // Clearing target last is what makes a repeat unbind fail.
    this.target = null;
  }
}

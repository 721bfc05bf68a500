/*
 * Connects ResetTradePwdActivity2 to its layout. The constructor finds the title bar, both
 * password fields and both show/hide checkboxes by id and stores them in the activity. It also
 * wires the confirm button to the no-argument onViewClicked(). unbind clears those fields and the
 * button's listener, and throws if called a second time.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.lormevio.fund.trade.widget.DeleteEditText;

public class ResetTradePwdActivity2_ViewBinding<T extends ResetTradePwdActivity2> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the confirm button's listener.
   */
  private View view2131296369;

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
    view2131296369 = view;
    // The debouncing listener ignores taps that come too soon after the previous one before
    // calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtNewPwd = null;
    target.mCbShowHideNewPwd = null;
    target.mEtNewPwdAgain = null;
    target.mCbShowHideNewPwdAgain = null;

    view2131296369.setOnClickListener(null);
    view2131296369 = null;

    this.target = null;
  }
}

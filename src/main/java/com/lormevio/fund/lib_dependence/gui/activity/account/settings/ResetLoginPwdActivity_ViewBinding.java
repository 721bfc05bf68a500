/*
 * Connects `ResetLoginPwdActivity`'s views to its `@BindView` fields and routes the resend and
 * confirm clicks to its `onViewClicked`. The constructor looks up each view by id in `source` and
 * assigns it to the target. Both click targets share one handler, which tells them apart by view
 * id. `unbind` reverses every step, and calling it a second time throws because `target` is
 * already null.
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
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;

public class ResetLoginPwdActivity_ViewBinding<T extends ResetLoginPwdActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so `unbind` can detach the confirm button's listener.
   */
  private View view2131492973;

  /**
   * Kept only so `unbind` can detach the resend view's listener.
   */
  private View view2131493869;

  @UiThread
  public ResetLoginPwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'mTvCodeTip'", TextView.class);
    target.mEtMobileCode = Utils.findRequiredViewAsType(source, R.id.et_mobile_code, "field 'mEtMobileCode'", DeleteEditText.class);
    // The resend view is both a field and a click target, so it is looked up once and then cast,
    // rather than fetched twice.
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'mTvSendAgain' and method 'onViewClicked'");
    target.mTvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'mTvSendAgain'", TextView.class);
    view2131493869 = view;
    // Clicks go through a debouncing listener before reaching `onViewClicked` with the clicked
    // view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", DeleteEditText.class);
    target.mCbShowHideNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd, "field 'mCbShowHideNewPwd'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    view2131492973 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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
    // `target` is nulled at the end, so this check rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvCodeTip = null;
    target.mEtMobileCode = null;
    target.mTvSendAgain = null;
    target.mEtNewPwd = null;
    target.mCbShowHideNewPwd = null;

    // Listeners are removed so the views no longer reference the target activity.
    view2131493869.setOnClickListener(null);
    view2131493869 = null;
    view2131492973.setOnClickListener(null);
    view2131492973 = null;

    this.target = null;
  }
}

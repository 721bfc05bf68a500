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

public class ModifyTradePwdActivity_ViewBinding<T extends ModifyTradePwdActivity> implements Unbinder {
  protected T target;

  private View btnConfirmView;

  private View tvForgetPwdView;

  @UiThread
  public ModifyTradePwdActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or its view has another type, and the message
    // names the field in the quoted text.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtOldPwd = Utils.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'mEtOldPwd'", DeleteEditText.class);
    target.mCbShowHideOldPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_old_pwd, "field 'mCbShowHideOldPwd'", CheckBox.class);
    target.mEtNewPwd = Utils.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'mEtNewPwd'", DeleteEditText.class);
    target.mCbShowHideNewPwd = Utils.findRequiredViewAsType(source, R.id.cb_show_hide_new_pwd, "field 'mCbShowHideNewPwd'", CheckBox.class);
    View view;
    // Only a listener is attached here, with no activity field, so this binding keeps the view
    // itself for unbind.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onViewClicked'");
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtOldPwd = null;
    target.mCbShowHideOldPwd = null;
    target.mEtNewPwd = null;
    target.mCbShowHideNewPwd = null;

    // Removing listeners stops the views from holding the activity through the captured target.
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;

    this.target = null;
  }
}

/*
 * Wires PwdSettingActivity's seven view fields to the inflated layout and routes clicks on the
 * four clickable views to its onViewClicked. It keeps its own references to those four views so
 * unbind can remove their click listeners after the activity's fields are cleared. unbind then
 * drops the target, and a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class PwdSettingActivity_ViewBinding<T extends PwdSettingActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach listeners, because the activity's own fields are set to null
   * before that step.
   */
  private View loginPwdView;
  private View tradePwdView;
  private View gestureSwitchView;
  private View gesturePwdView;

  @UiThread
  public PwdSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing; castView then checks the class, so a view of
    // the wrong type also fails at bind time.
    view = Utils.findRequiredView(source, R.id.tv_modify_login_pwd, "field 'mTvModifyLoginPwd' and method 'onViewClicked'");
    target.mTvModifyLoginPwd = Utils.castView(view, R.id.tv_modify_login_pwd, "field 'mTvModifyLoginPwd'", TextView.class);
    loginPwdView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvTradePwdTip = Utils.findRequiredViewAsType(source, R.id.tv_trade_pwd_tip, "field 'mTvTradePwdTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_trade_pwd, "field 'mLlModifyTradePwd' and method 'onViewClicked'");
    target.mLlModifyTradePwd = Utils.castView(view, R.id.ll_modify_trade_pwd, "field 'mLlModifyTradePwd'", LinearLayout.class);
    tradePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The switch gets this click listener in addition to the checked-change listener the activity
    // sets, so one tap reaches both.
    view = Utils.findRequiredView(source, R.id.switch_gesture_pwd, "field 'mSwitchGesturePwd' and method 'onViewClicked'");
    target.mSwitchGesturePwd = Utils.castView(view, R.id.switch_gesture_pwd, "field 'mSwitchGesturePwd'", CheckBox.class);
    gestureSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.tvOpenGesturePasswordExplain = Utils.findRequiredViewAsType(source, R.id.tv_open_gesture_password_explain, "field 'tvOpenGesturePasswordExplain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_gesture_password, "field 'llModifyGesturePassword' and method 'onViewClicked'");
    target.llModifyGesturePassword = Utils.castView(view, R.id.ll_modify_gesture_password, "field 'llModifyGesturePassword'", LinearLayout.class);
    gesturePwdView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvModifyLoginPwd = null;
    target.mTvTradePwdTip = null;
    target.mLlModifyTradePwd = null;
    target.mSwitchGesturePwd = null;
    target.mTitleBar = null;
    target.tvOpenGesturePasswordExplain = null;
    target.llModifyGesturePassword = null;

    // Clearing the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners, which capture target.
    loginPwdView.setOnClickListener(null);
    loginPwdView = null;
    tradePwdView.setOnClickListener(null);
    tradePwdView = null;
    gestureSwitchView.setOnClickListener(null);
    gestureSwitchView = null;
    gesturePwdView.setOnClickListener(null);
    gesturePwdView = null;

    this.target = null;
  }
}

package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class PwdSettingActivity_ViewBinding<T extends PwdSettingActivity> implements Unbinder {
  protected T target;

  private View tvModifyLoginPwdView;

  private View llModifyTradePwdView;

  /**
   * Holds the gesture switch separately from the activity's mSwitchGesturePwd, so unbind can still
   * reach it after that field is cleared.
   */
  private View switchGesturePwdView;

  private View llModifyGesturePwdView;

  @UiThread
  public PwdSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Lookups run in source order. The first missing id throws and leaves earlier fields set, so
    // the toolbar is only assigned if all three earlier click views were found.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_modify_login_pwd, "field 'mTvModifyLoginPwd' and method 'onViewClicked'");
    target.mTvModifyLoginPwd = Utils.castView(view, R.id.tv_modify_login_pwd, "field 'mTvModifyLoginPwd'", TextView.class);
    tvModifyLoginPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvTradePwdTip = Utils.findRequiredViewAsType(source, R.id.tv_trade_pwd_tip, "field 'mTvTradePwdTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_modify_trade_pwd, "field 'mLlModifyTradePwd' and method 'onViewClicked'");
    target.mLlModifyTradePwd = Utils.castView(view, R.id.ll_modify_trade_pwd, "field 'mLlModifyTradePwd'", LinearLayout.class);
    llModifyTradePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_gesture_pwd, "field 'mSwitchGesturePwd' and method 'onViewClicked'");
    // The switch is a CheckBox with a click listener. A click toggles its checked state before the
    // listener runs, so onViewClicked sees the new state.
    target.mSwitchGesturePwd = Utils.castView(view, R.id.switch_gesture_pwd, "field 'mSwitchGesturePwd'", CheckBox.class);
    switchGesturePwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.tvOpenGesturePasswordExplain = Utils.findRequiredViewAsType(source, R.id.tv_open_gesture_password_explain, "field 'tvOpenGesturePasswordExplain'", TextView.class);
    // The binding field is named llModifyGesturePwdView while the activity field is
    // llModifyGesturePassword. Both refer to the same view.
    view = Utils.findRequiredView(source, R.id.ll_modify_gesture_password, "field 'llModifyGesturePassword' and method 'onViewClicked'");
    target.llModifyGesturePassword = Utils.castView(view, R.id.ll_modify_gesture_password, "field 'llModifyGesturePassword'", LinearLayout.class);
    llModifyGesturePwdView = view;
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
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvModifyLoginPwd = null;
    target.mTvTradePwdTip = null;
    target.mLlModifyTradePwd = null;
    target.mSwitchGesturePwd = null;
    target.mTitleBar = null;
    target.tvOpenGesturePasswordExplain = null;
    target.llModifyGesturePassword = null;

    // All four listeners are removed, since each captured the activity through target.
    tvModifyLoginPwdView.setOnClickListener(null);
    tvModifyLoginPwdView = null;
    llModifyTradePwdView.setOnClickListener(null);
    llModifyTradePwdView = null;
    switchGesturePwdView.setOnClickListener(null);
    switchGesturePwdView = null;
    llModifyGesturePwdView.setOnClickListener(null);
    llModifyGesturePwdView = null;

    this.target = null;
  }
}

/*
 * Connects GesturePasswordVerifyActivity to its layout. The constructor stores the five required
 * views on the activity's fields. It sends clicks from the forget-password and other-account
 * buttons to onViewClicked with the clicked view, so the activity can tell them apart by id.
 * unbind reverses this once; a second call throws IllegalStateException.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.gesture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;
import com.zq.widget.gesturepassword.GesturePasswordView;

public class GesturePasswordVerifyActivity_ViewBinding<T extends GesturePasswordVerifyActivity> implements Unbinder {
  protected T target;

  /**
   * These buttons have no field on the activity; the binding keeps them only so unbind can remove
   * their click listeners.
   */
  private View btForgetGesturePasswordView;

  private View btLoginOtherAccountView;

  @UiThread
  public GesturePasswordVerifyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.ivUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'ivUserAvatar'", CircleImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.mGesturePasswordView = Utils.findRequiredViewAsType(source, R.id.m_gesture_password_view, "field 'mGesturePasswordView'", GesturePasswordView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_forget_gesture_password, "method 'onViewClicked'");
    btForgetGesturePasswordView = view;
    // Each button gets its own DebouncingOnClickListener, which drops a click that comes right
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_login_other_account, "method 'onViewClicked'");
    btLoginOtherAccountView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.ivUserAvatar = null;
    target.tvUserName = null;
    target.mGesturePasswordView = null;
    target.tvError = null;

    // Listeners are removed before the views are dropped, so the buttons no longer hold the
    // anonymous listeners that point at target.
    btForgetGesturePasswordView.setOnClickListener(null);
    btForgetGesturePasswordView = null;
    btLoginOtherAccountView.setOnClickListener(null);
    btLoginOtherAccountView = null;

    this.target = null;
  }
}

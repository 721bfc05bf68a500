/*
 * Connects GesturePasswordSettingsActivity to its layout. The constructor finds each required view
 * by id, casts it to the field's type, stores it on the activity, and routes clicks on the reset
 * button to onViewClicked. unbind undoes all of this, so it must follow the constructor and can
 * run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.gesture;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.widget.gesturepassword.GesturePasswordView;

public class GesturePasswordSettingsActivity_ViewBinding<T extends GesturePasswordSettingsActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from the reset button.
   */
  private View btResetView;

  @UiThread
  public GesturePasswordSettingsActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field description if the id is missing from the layout or
    // the view has another type, so a layout that drops one of these ids fails at bind time rather
    // than on first use.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.viewGesturePoint1 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point1, "field 'viewGesturePoint1'", ImageView.class);
    target.viewGesturePoint2 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point2, "field 'viewGesturePoint2'", ImageView.class);
    target.viewGesturePoint3 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point3, "field 'viewGesturePoint3'", ImageView.class);
    target.viewGesturePoint4 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point4, "field 'viewGesturePoint4'", ImageView.class);
    target.viewGesturePoint5 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point5, "field 'viewGesturePoint5'", ImageView.class);
    target.viewGesturePoint6 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point6, "field 'viewGesturePoint6'", ImageView.class);
    target.viewGesturePoint7 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point7, "field 'viewGesturePoint7'", ImageView.class);
    target.viewGesturePoint8 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point8, "field 'viewGesturePoint8'", ImageView.class);
    target.viewGesturePoint9 = Utils.findRequiredViewAsType(source, R.id.view_gesture_point9, "field 'viewGesturePoint9'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.mGesturePasswordView = Utils.findRequiredViewAsType(source, R.id.m_gesture_password_view, "field 'mGesturePasswordView'", GesturePasswordView.class);
    View view;
    // The reset button is looked up once and serves both as the btReset field and as the click
    // source, so the view that updateView shows and hides is the one that triggers the reset.
    view = Utils.findRequiredView(source, R.id.bt_reset, "field 'btReset' and method 'onViewClicked'");
    target.btReset = Utils.castView(view, R.id.bt_reset, "field 'btReset'", TextView.class);
    btResetView = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap runs the reset once.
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
    // target is set to null at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.viewGesturePoint1 = null;
    target.viewGesturePoint2 = null;
    target.viewGesturePoint3 = null;
    target.viewGesturePoint4 = null;
    target.viewGesturePoint5 = null;
    target.viewGesturePoint6 = null;
    target.viewGesturePoint7 = null;
    target.viewGesturePoint8 = null;
    target.viewGesturePoint9 = null;
    target.tvTips = null;
    target.mGesturePasswordView = null;
    target.btReset = null;

    // Removing the listener drops the button's reference to the anonymous class that holds target.
    btResetView.setOnClickListener(null);
    btResetView = null;

    this.target = null;
  }
}

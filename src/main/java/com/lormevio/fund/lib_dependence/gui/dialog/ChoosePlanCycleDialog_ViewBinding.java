/*
 * Wires a ChoosePlanCycleDialog to its inflated layout: the constructor looks up two TDWheelView
 * widgets and stores them in the dialog's fields, then attaches debounced click listeners to the
 * cancel and finish buttons. Both buttons forward the clicked View to the same onViewClicked, so
 * the dialog tells them apart by the view. unbind reverses all of this and may run only once,
 * because a second call finds target null and throws.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.zq.view.wheelview.TDWheelView;

public class ChoosePlanCycleDialog_ViewBinding<T extends ChoosePlanCycleDialog> implements Unbinder {
  protected T target;

  /**
   * Kept here so unbind can detach its listener later.
   */
  private View btCancel;

  private View btFinish;

  @UiThread
  public ChoosePlanCycleDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails at once if the layout lacks one of these ids.
    target.mTdWheelView1 = Utils.findRequiredViewAsType(source, R.id.m_td_wheel_view1, "field 'mTdWheelView1'", TDWheelView.class);
    target.mTdWheelView2 = Utils.findRequiredViewAsType(source, R.id.m_td_wheel_view2, "field 'mTdWheelView2'", TDWheelView.class);
    btCancel = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    btFinish = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    btFinish.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTdWheelView1 = null;
    target.mTdWheelView2 = null;

    // Clearing the listener drops the anonymous listener's reference to target, so the released
    // dialog is not held through the button.
    btCancel.setOnClickListener(null);
    btCancel = null;
    btFinish.setOnClickListener(null);
    btFinish = null;

    this.target = null;
  }
}

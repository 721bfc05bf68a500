/*
 * Looks up the three wheels of ChooseAddressDialog, wheel1 to wheel3, into its fields. Both
 * buttons call the single onViewClicked(View) handler with the clicked view, so the dialog can
 * tell cancel from finish by id. The buttons are held in fields only so that unbind can remove
 * their listeners. unbind then clears the wheels and the target, and a second unbind throws.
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

/**
 * Binds the three wheels of ChooseAddressDialog; cancel and finish go to onViewClicked.
 */
public class ChooseAddressDialog_ViewBinding<T extends ChooseAddressDialog> implements Unbinder {
  protected T target;

  private View btCancelView;
  private View btFinishView;

  @UiThread
  public ChooseAddressDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws at bind time if its id is missing or the view is not a TDWheelView.
    target.mTdWheelView1 = Utils.findRequiredViewAsType(source, R.id.wheel1, "field 'mTdWheelView1'", TDWheelView.class);
    target.mTdWheelView2 = Utils.findRequiredViewAsType(source, R.id.wheel2, "field 'mTdWheelView2'", TDWheelView.class);
    target.mTdWheelView3 = Utils.findRequiredViewAsType(source, R.id.wheel3, "field 'mTdWheelView3'", TDWheelView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so the handler receives bt_cancel here and bt_finish
        // in the listener below.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    btFinishView = view;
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
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTdWheelView1 = null;
    target.mTdWheelView2 = null;
    target.mTdWheelView3 = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // callbacks into the dialog.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    btFinishView.setOnClickListener(null);
    btFinishView = null;

    this.target = null;
  }
}

/*
 * Binds DialDialog to its layout. The constructor finds the phone text view and routes both the
 * cancel and dial buttons to onViewClicked(View); unbind clears the field and both listeners.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class DialDialog_ViewBinding<T extends DialDialog> implements Unbinder {
  protected T target;

  private View view2131493550;

  private View view2131493610;

  @UiThread
  public DialDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Throws if the layout has no tv_tel_phone TextView.
    target.mTvTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_tel_phone, "field 'mTvTelPhone'", TextView.class);
    view2131493550 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // Debounced listener. The clicked view is passed on so the dialog can tell cancel from dial by
    // id.
    view2131493550.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131493610 = Utils.findRequiredView(source, R.id.tv_dial, "method 'onViewClicked'");
    view2131493610.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTelPhone = null;

    // Detaching the listeners drops the buttons' references to the dialog.
    view2131493550.setOnClickListener(null);
    view2131493550 = null;
    view2131493610.setOnClickListener(null);
    view2131493610 = null;

    this.target = null;
  }
}

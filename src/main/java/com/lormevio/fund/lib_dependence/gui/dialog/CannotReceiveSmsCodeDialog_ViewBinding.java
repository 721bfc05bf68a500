/*
 * Binds a CannotReceiveSmsCodeDialog to its layout. It stores the phone-number text view in
 * mTvPhoneNum and routes clicks on bt_bottom to the dialog's no-argument onViewClicked; unbind
 * clears both and may run only once.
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

public class CannotReceiveSmsCodeDialog_ViewBinding<T extends CannotReceiveSmsCodeDialog> implements Unbinder {
  protected T target;

  private View btBottomView;

  @UiThread
  public CannotReceiveSmsCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    View view;
    // The bottom button is kept only here, not in a dialog field, so that unbind can still remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.bt_bottom, "method 'onViewClicked'");
    btBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhoneNum = null;

    btBottomView.setOnClickListener(null);
    btBottomView = null;

    this.target = null;
  }
}

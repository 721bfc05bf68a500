/*
 * Connects CannotReceiveSmsCodeDialog to its views: the constructor finds the phone-number text
 * view and wires the bottom button to the dialog's onViewClicked, and unbind undoes both. Both
 * lookups are required, so a layout missing either id fails in the constructor.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class CannotReceiveSmsCodeDialog_ViewBinding<T extends CannotReceiveSmsCodeDialog> implements Unbinder {
  protected T target;

  private View bottomView;

  @UiThread
  public CannotReceiveSmsCodeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'mTvPhoneNum'", TextView.class);
    bottomView = Utils.findRequiredView(source, R.id.bt_bottom, "method 'onViewClicked'");
    // The debouncing listener drops repeat taps that arrive before the first has been handled.
    bottomView.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind throws, because the first sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvPhoneNum = null;

    bottomView.setOnClickListener(null);
    bottomView = null;

    this.target = null;
  }
}

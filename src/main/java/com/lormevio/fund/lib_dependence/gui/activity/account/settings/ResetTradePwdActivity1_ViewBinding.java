/*
 * Wires the first reset-trade-password screen to its layout. It fills the target's toolbar, code
 * tip, resend text and SMS code input from the source view. Clicks on three views (resend, next
 * step, cannot receive SMS code) all go to the one target.onViewClicked(View), so the target tells
 * them apart by the view it gets. The target must not use those fields before the constructor
 * runs, and unbind undoes everything.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.NumberInputLayout;

public class ResetTradePwdActivity1_ViewBinding<T extends ResetTradePwdActivity1> implements Unbinder {
  protected T target;

  /**
   * Each of these three fields keeps a view that got a click listener, so unbind can detach the
   * listener later; the name has no meaning beyond that.
   */
  private View view2131493869;

  private View view2131492979;

  private View view2131493552;

  @UiThread
  public ResetTradePwdActivity1_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvCodeTip = Utils.findRequiredViewAsType(source, R.id.tv_code_tip, "field 'mTvCodeTip'", TextView.class);
    // This view is both a bound field and a click source, so it is looked up once, then cast for
    // the field and kept for the listener.
    view = Utils.findRequiredView(source, R.id.tv_send_again, "field 'mTvSendAgain' and method 'onViewClicked'");
    target.mTvSendAgain = Utils.castView(view, R.id.tv_send_again, "field 'mTvSendAgain'", TextView.class);
    view2131493869 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap on resend does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mNlSmsCode = Utils.findRequiredViewAsType(source, R.id.nl_sms_code, "field 'mNlSmsCode'", NumberInputLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    view2131492979 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cannot_receive_sms_code, "method 'onViewClicked'");
    view2131493552 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second call to unbind finds target already null and throws, so each binding may be unbound
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvCodeTip = null;
    target.mTvSendAgain = null;
    target.mNlSmsCode = null;

    // Listeners are removed as well as references so a view that lives on cannot call back into a
    // finished target.
    view2131493869.setOnClickListener(null);
    view2131493869 = null;
    view2131492979.setOnClickListener(null);
    view2131492979 = null;
    view2131493552.setOnClickListener(null);
    view2131493552 = null;

    this.target = null;
  }
}

/*
 * Wires the ID card input screen to its layout. It fills the title bar, ID card field and custom
 * keyboard view on the target. A tap on the next step button calls the target's no-argument
 * onViewClicked. unbind clears those fields and detaches the listener, and can run only once.
 */
package com.lormevio.fund.lib_dependence.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.DeleteEditText;
import com.lormevio.fund.lib_dependence.widget.IDKeyboardView;

public class ResetTradePwdInputIdentityCardPhoneActivity_ViewBinding<T extends ResetTradePwdInputIdentityCardPhoneActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the next step button so unbind can remove the listener set on it.
   */
  private View view2131492979;

  @UiThread
  public ResetTradePwdInputIdentityCardPhoneActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mEtIdentityCard = Utils.findRequiredViewAsType(source, R.id.et_identity_card, "field 'mEtIdentityCard'", DeleteEditText.class);
    target.mIdKeyboardView = Utils.findRequiredViewAsType(source, R.id.id_keyboard_view, "field 'mIdKeyboardView'", IDKeyboardView.class);
    view = Utils.findRequiredView(source, R.id.btn_next_step, "method 'onViewClicked'");
    view2131492979 = view;
    // Rapid repeat taps are dropped, so one double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // If the bindings were already cleared, a second unbind throws instead of quietly doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mEtIdentityCard = null;
    target.mIdKeyboardView = null;

    view2131492979.setOnClickListener(null);
    view2131492979 = null;

    this.target = null;
  }
}

/*
 * Looks up the required title_bar toolbar for WalletIncomeDetailActivity on construction, and
 * clears it again in unbind; calling unbind twice throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class WalletIncomeDetailActivity_ViewBinding<T extends WalletIncomeDetailActivity> implements Unbinder {
  protected T target;

  @UiThread
  public WalletIncomeDetailActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Fails with the field name in the message if the layout has no title_bar of type AppToolbar.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;


    this.target = null;
  }
}

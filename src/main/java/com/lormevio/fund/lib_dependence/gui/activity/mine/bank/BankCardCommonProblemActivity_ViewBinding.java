/*
 * Fills BankCardCommonProblemActivity's title bar field from the inflated view tree and clears it
 * again on unbind. findRequiredViewAsType throws at bind time if the layout has no title_bar of
 * type AppToolbar, so a layout mismatch shows up at once rather than as a later null.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class BankCardCommonProblemActivity_ViewBinding<T extends BankCardCommonProblemActivity> implements Unbinder {
  protected T target;

  @UiThread
  public BankCardCommonProblemActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    this.target = null;
  }
}

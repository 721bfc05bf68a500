/*
 * Binds FundManagerActivity's toolbar field to its title_bar view; unbind clears the field again,
 * and a second unbind throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundManagerActivity_ViewBinding<T extends FundManagerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks title_bar or if it is not an AppToolbar.
    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppToolbar = null;

    // With the reference gone, any later unbind fails the null check above.
    this.target = null;
  }
}

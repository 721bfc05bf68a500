/*
 * Binds FundManagerActivity's toolbar field to its view by id and clears it again on unbind, which
 * fails if called a second time.
 */
package com.lormevio.fund.trade.gui.activity.fund.company;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class FundManagerActivity_ViewBinding<T extends FundManagerActivity> implements Unbinder {
  /**
   * Null after unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  @UiThread
  public FundManagerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mAppToolbar = null;

    this.target = null;
  }
}

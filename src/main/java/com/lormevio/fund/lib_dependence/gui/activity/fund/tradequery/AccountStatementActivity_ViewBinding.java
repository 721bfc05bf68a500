/*
 * Assigns the activity's titleBar from a view tree and clears it on unbind, throwing if unbind
 * runs twice.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.tradequery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class AccountStatementActivity_ViewBinding<T extends AccountStatementActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AccountStatementActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Throws naming titleBar if the layout lacks that id or the view is not an AppToolbar.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    this.target = null;
  }
}

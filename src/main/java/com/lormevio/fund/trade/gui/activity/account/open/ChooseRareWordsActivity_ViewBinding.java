/*
 * Finds the toolbar, recycler view and sidebar of a ChooseRareWordsActivity inside a source view
 * and stores them in its fields. It sets no click handlers, so unbind only nulls those fields and
 * target.
 */
package com.lormevio.fund.trade.gui.activity.account.open;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.widget.sidebar.Sidebar;

public class ChooseRareWordsActivity_ViewBinding<T extends ChooseRareWordsActivity> implements Unbinder {
  protected T target;

  @UiThread
  public ChooseRareWordsActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is missing or the type
    // is wrong.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSideBar = Utils.findRequiredViewAsType(source, R.id.m_side_bar, "field 'mSideBar'", Sidebar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRecyclerView = null;
    target.mSideBar = null;

    // Nulling target marks the bindings as cleared for the check above.
    this.target = null;
  }
}

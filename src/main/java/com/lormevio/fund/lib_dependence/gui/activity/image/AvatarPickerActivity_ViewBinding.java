/*
 * Finds AvatarPickerActivity's toolbar and recycler view in the given view by id and type, failing
 * on a missing or mistyped view, and releases both references on unbind.
 */
package com.lormevio.fund.lib_dependence.gui.activity.image;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

/**
 * Binds the avatar picker's toolbar and picture grid.
 */
public class AvatarPickerActivity_ViewBinding<T extends AvatarPickerActivity> implements Unbinder {
  protected T target;

  @UiThread
  public AvatarPickerActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mToolbar'", AppToolbar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind: target is null after the first one, so the call throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mToolbar = null;
    target.mRecyclerView = null;

    this.target = null;
  }
}

/*
 * Connects a ChooseRelativeThemeDialog to its view tree: the constructor assigns the recycler view
 * field and routes debounced clicks on bt_cancel to the no-argument onViewClicked, and unbind
 * clears both. A second unbind call throws IllegalStateException because target has already been
 * set to null.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class ChooseRelativeThemeDialog_ViewBinding<T extends ChooseRelativeThemeDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can remove the click listener.
   */
  private View btCancel;

  @UiThread
  public ChooseRelativeThemeDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    btCancel = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecyclerView = null;

    // Removing the listener drops the anonymous class's hold on target.
    btCancel.setOnClickListener(null);
    btCancel = null;

    this.target = null;
  }
}

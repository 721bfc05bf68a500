/*
 * Binds ChooseElectricContractDialog's list view and sends taps on the cancel button to
 * onViewClicked through a DebouncingOnClickListener. unbind nulls the field, removes the listener
 * and then clears the target, so calling it a second time throws IllegalStateException.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class ChooseElectricContractDialog_ViewBinding<T extends ChooseElectricContractDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener it attached.
   */
  private View view2131296310;

  @UiThread
  public ChooseElectricContractDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Fails with a message naming mRecyclerView if the layout lacks this id or the view is not a
    // RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131296310 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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

    view2131296310.setOnClickListener(null);
    view2131296310 = null;

    this.target = null;
  }
}

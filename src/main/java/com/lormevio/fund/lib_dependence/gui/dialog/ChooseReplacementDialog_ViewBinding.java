/*
 * Ties a ChooseReplacementDialog to its layout: the constructor assigns the fund list's
 * RecyclerView and sends debounced clicks on the close icon to onViewClicked, and unbind nulls
 * both. unbind may run once only, because target is cleared and a second call throws
 * IllegalStateException.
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

public class ChooseReplacementDialog_ViewBinding<T extends ChooseReplacementDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the close listener.
   */
  private View ivClose;

  @UiThread
  public ChooseReplacementDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvPlacementFund = Utils.findRequiredViewAsType(source, R.id.rv_placement_fund, "field 'mRvPlacementFund'", RecyclerView.class);
    ivClose = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivClose.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mRvPlacementFund = null;

    // Clearing the listener drops its reference to target, so the dialog is not held through the
    // icon.
    ivClose.setOnClickListener(null);
    ivClose = null;

    this.target = null;
  }
}

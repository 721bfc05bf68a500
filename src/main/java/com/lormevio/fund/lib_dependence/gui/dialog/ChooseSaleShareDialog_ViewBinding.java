/*
 * Binds a ChooseSaleShareDialog to its layout: the constructor assigns the share list, the
 * explanation text and the title into the dialog's fields and routes debounced clicks on tv_cancel
 * to onViewClicked. unbind nulls the three fields and removes the listener. A second unbind call
 * throws IllegalStateException because target is already null.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class ChooseSaleShareDialog_ViewBinding<T extends ChooseSaleShareDialog> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the cancel listener.
   */
  private View tvCancel;

  @UiThread
  public ChooseSaleShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mRvSaleShare = Utils.findRequiredViewAsType(source, R.id.rv_sale_share, "field 'mRvSaleShare'", RecyclerView.class);
    // Each lookup is required, so binding fails if the layout lacks any of these ids.
    target.tvSaleShortTermExplain = Utils.findRequiredViewAsType(source, R.id.tv_sale_short_term_explain, "field 'tvSaleShortTermExplain'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    tvCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancel.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mRvSaleShare = null;
    target.tvSaleShortTermExplain = null;
    target.mTvTitle = null;

    // Removing the listener drops the anonymous class's hold on target.
    tvCancel.setOnClickListener(null);
    tvCancel = null;

    this.target = null;
  }
}

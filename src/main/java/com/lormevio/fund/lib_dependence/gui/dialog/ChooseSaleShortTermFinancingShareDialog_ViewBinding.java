/*
 * Connects ChooseSaleShortTermFinancingShareDialog to its layout. The constructor finds the title,
 * explanation and list views and wires the cancel button to onViewClicked; unbind undoes all of
 * it.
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

public class ChooseSaleShortTermFinancingShareDialog_ViewBinding<T extends ChooseSaleShortTermFinancingShareDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the cancel button's click listener.
   */
  private View view2131493550;

  @UiThread
  public ChooseSaleShortTermFinancingShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so the
    // layout must contain all three views.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSaleShortTermExplain = Utils.findRequiredViewAsType(source, R.id.tv_sale_short_term_explain, "field 'mTvSaleShortTermExplain'", TextView.class);
    target.mRvSaleShare = Utils.findRequiredViewAsType(source, R.id.rv_sale_share, "field 'mRvSaleShare'", RecyclerView.class);
    view2131493550 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    // DebouncingOnClickListener drops a click that arrives right after one it handled, so a quick
    // double tap calls onViewClicked once.
    view2131493550.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind is rejected here, so the dialog must unbind exactly once per bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvSaleShortTermExplain = null;
    target.mRvSaleShare = null;

    // Removing the listener stops the button from keeping a reference to the dialog after the view
    // is gone.
    view2131493550.setOnClickListener(null);
    view2131493550 = null;

    this.target = null;
  }
}

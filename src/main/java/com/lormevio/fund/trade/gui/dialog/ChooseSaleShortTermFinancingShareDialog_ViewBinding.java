/*
 * Links the share-choice dialog's title, explanation and list fields, and its cancel tap, to views
 * in the inflated layout. The constructor looks up each view by id, failing at once if one is
 * missing. It routes cancel taps through a DebouncingOnClickListener, which drops rapid repeat
 * taps, to onViewClicked. unbind nulls the fields and detaches the listener; because it clears
 * target, a second call throws IllegalStateException.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class ChooseSaleShortTermFinancingShareDialog_ViewBinding<T extends ChooseSaleShortTermFinancingShareDialog> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the cancel view.
   */
  private View view2131296974;

  @UiThread
  public ChooseSaleShortTermFinancingShareDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvSaleShortTermExplain = Utils.findRequiredViewAsType(source, R.id.tv_sale_short_term_explain, "field 'mTvSaleShortTermExplain'", TextView.class);
    target.mRvSaleShare = Utils.findRequiredViewAsType(source, R.id.rv_sale_share, "field 'mRvSaleShare'", RecyclerView.class);
    view2131296974 = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296974.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mTvTitle = null;
    target.mTvSaleShortTermExplain = null;
    target.mRvSaleShare = null;

    view2131296974.setOnClickListener(null);
    view2131296974 = null;

    this.target = null;
  }
}

/*
 * Attaches a FundChooseCompareActivity to its layout. The toolbar and the RecyclerView go into the
 * activity's fields. The add-fund and start-compare views are looked up only so their clicks can
 * be sent to onViewClicked(View). unbind nulls the two fields, detaches both listeners and clears
 * target, so calling it twice throws IllegalStateException.
 */
package com.lormevio.fund.trade.gui.activity.fund.compare;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class FundChooseCompareActivity_ViewBinding<T extends FundChooseCompareActivity> implements Unbinder {
  protected T target;

  /**
   * The activity has no fields for these two views, so this binding's own references are the only
   * way unbind can reach them to remove the listeners.
   */
  private View tvAddCompareFundView;

  private View tvStartCompareView;

  @UiThread
  public FundChooseCompareActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mRvChooseCompare = Utils.findRequiredViewAsType(source, R.id.rv_choose_compare, "field 'mRvChooseCompare'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_compare_fund, "method 'onViewClicked'");
    tvAddCompareFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_compare, "method 'onViewClicked'");
    tvStartCompareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mRvChooseCompare = null;

    // Removing the listeners ends the views' hold on the listener objects, each of which
    // references target.
    tvAddCompareFundView.setOnClickListener(null);
    tvAddCompareFundView = null;
    tvStartCompareView.setOnClickListener(null);
    tvStartCompareView = null;

    this.target = null;
  }
}

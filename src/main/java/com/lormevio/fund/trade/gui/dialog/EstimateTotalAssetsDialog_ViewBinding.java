/*
 * Binds the estimate-assets dialog's four TextViews and two buttons from a root view onto fields
 * of the target, and sends clicks on both buttons to the target's single onViewClicked, which
 * tells them apart by view id. The constructor does all the binding, and unbind reverses it once:
 * it clears the fields and listeners and drops the target.
 */
package com.lormevio.fund.trade.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;

public class EstimateTotalAssetsDialog_ViewBinding<T extends EstimateTotalAssetsDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can detach the listener from this button; the same applies to the
   * second button field.
   */
  private View view2131296328;

  private View view2131296352;

  @UiThread
  public EstimateTotalAssetsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception if the id is absent or has the wrong type,
    // and the quoted text names the member in that error.
    target.tvEstimateAssets = Utils.findRequiredViewAsType(source, R.id.tv_estimate_assets, "field 'tvEstimateAssets'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.tvTodayEstimateProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_estimate_profit, "field 'tvTodayEstimateProfit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'onViewClicked'");
    view2131296328 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClicked'");
    view2131296352 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // unbind nulls the target at its end, so a second call fails here instead of dereferencing
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEstimateAssets = null;
    target.tvTime = null;
    target.tvAssets = null;
    target.tvTodayEstimateProfit = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold
    // anonymous listeners that keep the target reachable.
    view2131296328.setOnClickListener(null);
    view2131296328 = null;
    view2131296352.setOnClickListener(null);
    view2131296352 = null;

    this.target = null;
  }
}

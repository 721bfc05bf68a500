/*
 * Binds the four text views the dialog fills, and attaches debounced click listeners to bt_cancel
 * and the ll_fund row. Both listeners forward the clicked view to
 * PauseFundPlanSuccessDialog.onViewClicked. unbind clears the four fields, both listeners and then
 * target, so a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class PauseFundPlanSuccessDialog_ViewBinding<T extends PauseFundPlanSuccessDialog> implements Unbinder {
  protected T target;

  private View btCancelView;
  private View llFundView;

  @UiThread
  public PauseFundPlanSuccessDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // All four lookups are required: a missing id, or a view that is not a TextView, throws here,
    // before onViewCreated tries to set text.
    target.tvFundName = Utils.findRequiredViewAsType(source, R.id.tv_fund_name, "field 'tvFundName'", TextView.class);
    target.tvProfit = Utils.findRequiredViewAsType(source, R.id.tv_profit, "field 'tvProfit'", TextView.class);
    target.tvPeriod = Utils.findRequiredViewAsType(source, R.id.tv_period, "field 'tvPeriod'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    btCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll_fund is a container row rather than a button. Any View can take the listener, and
    // onViewClicked checks its id to open the fund detail.
    view = Utils.findRequiredView(source, R.id.ll_fund, "method 'onViewClicked'");
    llFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvFundName = null;
    target.tvProfit = null;
    target.tvPeriod = null;
    target.tvReason = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which in turn
    // reference target.
    btCancelView.setOnClickListener(null);
    btCancelView = null;
    llFundView.setOnClickListener(null);
    llFundView = null;

    this.target = null;
  }
}

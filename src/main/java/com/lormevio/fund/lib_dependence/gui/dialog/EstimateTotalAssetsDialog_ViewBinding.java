/*
 * Connects EstimateTotalAssetsDialog to its inflated layout for ButterKnife. The constructor
 * assigns the dialog's four TextView fields and routes clicks on both buttons to onViewClicked,
 * and unbind undoes all of it. The target and both button references are held between the two
 * calls so unbind can clear them. unbind may run only once per binding.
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

public class EstimateTotalAssetsDialog_ViewBinding<T extends EstimateTotalAssetsDialog> implements Unbinder {
  protected T target;

  private View btLeftView;
  private View btRightView;

  @UiThread
  public EstimateTotalAssetsDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, if the id is missing or is not a TextView,
    // so the layout and these fields must stay in step.
    target.tvEstimateAssets = Utils.findRequiredViewAsType(source, R.id.tv_estimate_assets, "field 'tvEstimateAssets'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAssets = Utils.findRequiredViewAsType(source, R.id.tv_assets, "field 'tvAssets'", TextView.class);
    target.tvTodayEstimateProfit = Utils.findRequiredViewAsType(source, R.id.tv_today_estimate_profit, "field 'tvTodayEstimateProfit'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.bt_left, "method 'onViewClicked'");
    btLeftView = view;
    // DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_right, "method 'onViewClicked'");
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, and a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvEstimateAssets = null;
    target.tvTime = null;
    target.tvAssets = null;
    target.tvTodayEstimateProfit = null;

    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;

    this.target = null;
  }
}

/*
 * Wires the cancel and stop views of a StopFundPlanDialog to its click handlers and tears that
 * wiring down again. The constructor looks up both views in the inflated source, stores them in
 * fields and sets debouncing listeners on them. unbind must then run exactly once to clear the
 * listeners and drop the target.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class StopFundPlanDialog_ViewBinding<T extends StopFundPlanDialog> implements Unbinder {
  protected T target;

  private View view2131296974;

  private View view2131297325;

  @UiThread
  public StopFundPlanDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    view2131296974 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // A stop click calls both handler overloads: first the one taking the clicked view, then the
    // no-argument one.
    view = Utils.findRequiredView(source, R.id.tv_stop, "method 'onViewClicked' and method 'onViewClicked'");
    view2131297325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here because the first one already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    view2131296974.setOnClickListener(null);
    view2131296974 = null;
    view2131297325.setOnClickListener(null);
    view2131297325 = null;

    this.target = null;
  }
}

/*
 * Binds MyFundPlanActivity's title bar field and wires the create-plan button, through a
 * debouncing listener, to the activity's no-argument onViewClicked. unbind clears the field,
 * removes the listener and nulls the target, and it throws if the bindings were already cleared.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class MyFundPlanActivity_ViewBinding<T extends MyFundPlanActivity> implements Unbinder {
  protected T target;

  private View view2131492921;

  @UiThread
  public MyFundPlanActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_create_new_plan, "method 'onViewClicked'");
    view2131492921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, which matches the handler's empty parameter list.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;

    view2131492921.setOnClickListener(null);
    view2131492921 = null;

    this.target = null;
  }
}

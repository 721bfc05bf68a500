/*
 * Binds tvContent and attaches one debounced click listener to each of bt_confirm, bt_go_test and
 * bt_cancel. All three forward the clicked view to OverRiskDialog.onViewClicked, which tells them
 * apart by id. unbind detaches the three listeners and clears tvContent and target, so it may be
 * called only once.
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

public class OverRiskDialog_ViewBinding<T extends OverRiskDialog> implements Unbinder {
  protected T target;

  /**
   * This field and the next two keep the confirm, go-test and cancel buttons so that unbind can
   * remove their listeners.
   */
  private View view2131492919;

  private View view2131492930;

  private View view2131492913;

  @UiThread
  public OverRiskDialog_ViewBinding(final T target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // Throws if the inflated dialog_over_risk layout lacks bt_confirm, so every button named in
    // the dialog's @OnClick must exist there.
    view2131492919 = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    view2131492919.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets onViewClicked compare its id; a call without the view could not tell the
        // three buttons apart.
        target.onViewClicked(p0);
      }
    });
    view2131492930 = Utils.findRequiredView(source, R.id.bt_go_test, "method 'onViewClicked'");
    view2131492930.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view2131492913 = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    view2131492913.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;

    view2131492919.setOnClickListener(null);
    view2131492919 = null;
    view2131492930.setOnClickListener(null);
    view2131492930 = null;
    view2131492913.setOnClickListener(null);
    view2131492913 = null;

    this.target = null;
  }
}

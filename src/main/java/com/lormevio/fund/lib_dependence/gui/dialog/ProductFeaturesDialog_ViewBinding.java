/*
 * Connects a ProductFeaturesDialog to its inflated view. The constructor looks up two text views,
 * five linear layouts and the cancel button in source, stores them in the dialog's fields, and
 * routes cancel taps to the dialog's no-argument onViewClicked. unbind reverses all of this; it
 * may run only once per instance, and afterwards the dialog's bound fields are null.
 */
package com.lormevio.fund.lib_dependence.gui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;

public class ProductFeaturesDialog_ViewBinding<T extends ProductFeaturesDialog> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener installed on the cancel button; no field on the
   * dialog refers to this view.
   */
  private View view2131492913;

  @UiThread
  public ProductFeaturesDialog_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with this id or if the view has a different type;
    // the quoted text names the field in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.view1 = Utils.findRequiredViewAsType(source, R.id.view_1, "field 'view1'", LinearLayout.class);
    target.view2 = Utils.findRequiredViewAsType(source, R.id.view_2, "field 'view2'", LinearLayout.class);
    target.view3 = Utils.findRequiredViewAsType(source, R.id.view_3, "field 'view3'", LinearLayout.class);
    target.view4 = Utils.findRequiredViewAsType(source, R.id.view_4, "field 'view4'", LinearLayout.class);
    target.view5 = Utils.findRequiredViewAsType(source, R.id.view_5, "field 'view5'", LinearLayout.class);
    view2131492913 = Utils.findRequiredView(source, R.id.bt_cancel, "method 'onViewClicked'");
    // ButterKnife's debouncing listener ignores further clicks until its posted reset runs, so a
    // fast double tap calls onViewClicked once.
    view2131492913.setOnClickListener(new DebouncingOnClickListener() {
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
    // A second unbind call fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tvContent = null;
    target.tvContent2 = null;
    target.view1 = null;
    target.view2 = null;
    target.view3 = null;
    target.view4 = null;
    target.view5 = null;

    view2131492913.setOnClickListener(null);
    view2131492913 = null;

    this.target = null;
  }
}

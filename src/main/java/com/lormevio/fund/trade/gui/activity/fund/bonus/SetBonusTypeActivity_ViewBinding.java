/*
 * Attaches a SetBonusTypeActivity to its layout. The constructor looks up the toolbar, two
 * ImageViews and two RelativeLayouts inside source and stores them in the activity's fields.
 * Clicks on both layouts go to the activity's onViewClicked(View). unbind undoes this by nulling
 * those fields and detaching the listeners, and it can succeed only once after construction,
 * because a second call finds target null and throws.
 */
package com.lormevio.fund.trade.gui.activity.fund.bonus;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class SetBonusTypeActivity_ViewBinding<T extends SetBonusTypeActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared at the end of unbind; null here is what marks the bindings
   * as already released.
   */
  protected T target;

  /**
   * Holds the same layout as target.view1 so unbind can still detach its listener after the
   * activity's field has been nulled.
   */
  private View view1;

  private View view2;

  @UiThread
  public SetBonusTypeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.ivChooseFlag = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag, "field 'ivChooseFlag'", ImageView.class);
    target.ivChooseFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag2, "field 'ivChooseFlag2'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_1, "field 'view1' and method 'onViewClicked'");
    target.view1 = Utils.castView(view, R.id.view_1, "field 'view1'", RelativeLayout.class);
    view1 = view;
    // The listener keeps a reference to target, and a click that arrives while an earlier
    // debounced click is still pending is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2, "field 'view2' and method 'onViewClicked'");
    target.view2 = Utils.castView(view, R.id.view_2, "field 'view2'", RelativeLayout.class);
    view2 = view;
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

    target.titleBar = null;
    target.ivChooseFlag = null;
    target.ivChooseFlag2 = null;
    target.view1 = null;
    target.view2 = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;

    this.target = null;
  }
}

/*
 * Wires a WhatIsYouyubaoDialog to its inflated layout. The constructor looks up three TextViews in
 * source and stores them on the target, then gives the iv_close view a click listener that calls
 * target.onViewClicked(). unbind() undoes this by nulling the fields and the listener so the
 * dialog no longer holds the views. It can be called only once, because a second call throws.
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

public class WhatIsYouyubaoDialog_ViewBinding<T extends WhatIsYouyubaoDialog> implements Unbinder {
  protected T target;

  /**
   * Holds the close view so that unbind() can detach its listener later.
   */
  private View view2131296570;

  @UiThread
  public WhatIsYouyubaoDialog_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTvHighestSevenDayYearIncome = Utils.findRequiredViewAsType(source, R.id.tv_highest_seven_day_year_income, "field 'mTvHighestSevenDayYearIncome'", TextView.class);
    target.mTvYouyubaoMainFundFeature = Utils.findRequiredViewAsType(source, R.id.tv_youyubao_main_fund_feature, "field 'mTvYouyubaoMainFundFeature'", TextView.class);
    target.mTvOtherFundFeature = Utils.findRequiredViewAsType(source, R.id.tv_other_fund_feature, "field 'mTvOtherFundFeature'", TextView.class);
    // Throws if iv_close is not in the layout; the description string names the bound method in
    // that error.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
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

    target.mTvHighestSevenDayYearIncome = null;
    target.mTvYouyubaoMainFundFeature = null;
    target.mTvOtherFundFeature = null;

    view2131296570.setOnClickListener(null);
    view2131296570 = null;

    this.target = null;
  }
}

/*
 * Finds FundHoldingActivity's toolbar and view pager by id in the given view, checking each view's
 * type, and releases both references on unbind. A missing or mistyped view fails at bind time.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.assets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class FundHoldingActivity_ViewBinding<T extends FundHoldingActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundHoldingActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mVpFundHolding = Utils.findRequiredViewAsType(source, R.id.vp_fund_holding, "field 'mVpFundHolding'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mVpFundHolding = null;

    this.target = null;
  }
}

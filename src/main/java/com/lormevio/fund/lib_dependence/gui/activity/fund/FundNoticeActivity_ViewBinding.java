/*
 * Connects FundNoticeActivity's toolbar and tab indicator fields to views found by id in a given
 * view tree, and clears them again on unbind. The constructor fills the fields from the source
 * view; unbind nulls them and the stored target.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class FundNoticeActivity_ViewBinding<T extends FundNoticeActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundNoticeActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mIndicatorView = null;

    this.target = null;
  }
}

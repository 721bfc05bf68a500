/*
 * Wires the activity's annotated fields. The constructor looks up the toolbar, indicator and pager
 * in the given root view and loads the title string array; unbind later clears the view fields.
 */
package com.lormevio.fund.trade.gui.activity.fund.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class FundInformationActivity_ViewBinding<T extends FundInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has another type, and the message
    // names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mFivInformation = Utils.findRequiredViewAsType(source, R.id.fiv_information, "field 'mFivInformation'", FixedIndicatorView.class);
    target.mVpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'mVpInformation'", ViewPager.class);
    target.mInformationTitles = source.getResources().getStringArray(R.array.InformationTitleArr);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the views are released; the title array stays on the activity.
    target.mTitleBar = null;
    target.mFivInformation = null;
    target.mVpInformation = null;

    this.target = null;
  }
}

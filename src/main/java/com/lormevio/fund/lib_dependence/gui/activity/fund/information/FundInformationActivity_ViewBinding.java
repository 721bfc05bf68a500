/*
 * Fills the activity's title bar, tab indicator and pager fields from the inflated view tree, and
 * its title array from resources, when ButterKnife binds the activity; unbind clears the view
 * fields again.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.information;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class FundInformationActivity_ViewBinding<T extends FundInformationActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundInformationActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has
    // another type.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mFivInformation = Utils.findRequiredViewAsType(source, R.id.fiv_information, "field 'mFivInformation'", FixedIndicatorView.class);
    target.mVpInformation = Utils.findRequiredViewAsType(source, R.id.vp_information, "field 'mVpInformation'", ViewPager.class);

    Resources res = source.getResources();
    target.mInformationTitles = res.getStringArray(R.array.InformationTitleArr);
  }

  @Override
  @CallSuper public void unbind() {
    T target = this.target;
    // A second unbind call throws, since the target is set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mFivInformation = null;
    target.mVpInformation = null;

    this.target = null;
  }
}

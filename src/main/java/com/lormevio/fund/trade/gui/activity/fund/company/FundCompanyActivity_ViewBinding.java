/*
 * Binds FundCompanyActivity's fields to its layout. The constructor looks up each required view by
 * id in the source view and stores it in the matching activity field with its declared type, then
 * loads the tab titles array from resources. unbind clears the view fields and drops the activity
 * reference, and it may run only once.
 */
package com.lormevio.fund.trade.gui.activity.fund.company;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class FundCompanyActivity_ViewBinding<T extends FundCompanyActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as already cleared.
   */
  protected T target;

  @UiThread
  public FundCompanyActivity_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup is required, and the quoted field name only identifies which field a failed
    // lookup was meant for.
    target.mIvCompanyLogo = Utils.findRequiredViewAsType(source, R.id.iv_company_logo, "field 'mIvCompanyLogo'", ImageView.class);
    target.mTvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'mTvCompanyName'", TextView.class);
    target.mTvCompanySize = Utils.findRequiredViewAsType(source, R.id.tv_company_size, "field 'mTvCompanySize'", TextView.class);
    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
    target.mTlCompanyTab = Utils.findRequiredViewAsType(source, R.id.tl_company_tab, "field 'mTlCompanyTab'", FixedIndicatorView.class);
    target.mAppBar = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'mAppBar'", AppBarLayout.class);
    target.mVpCompany = Utils.findRequiredViewAsType(source, R.id.vp_company, "field 'mVpCompany'", ViewPager.class);
    target.mLlTitleBg = Utils.findRequiredViewAsType(source, R.id.ll_title_bg, "field 'mLlTitleBg'", LinearLayout.class);
    target.mIvHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_company_bg, "field 'mIvHeadBg'", ImageView.class);
    target.mCtlCompany = Utils.findRequiredViewAsType(source, R.id.ctl_company, "field 'mCtlCompany'", CollapsingToolbarLayout.class);
    // The titles come from the source view's resources; unbind leaves this array in place and
    // clears only the views.
    Resources res = source.getResources();
    target.mCompanyTitles = res.getStringArray(R.array.FundCompanyTitleArr);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvCompanyLogo = null;
    target.mTvCompanyName = null;
    target.mTvCompanySize = null;
    target.mAppToolbar = null;
    target.mTlCompanyTab = null;
    target.mAppBar = null;
    target.mVpCompany = null;
    target.mLlTitleBg = null;
    target.mIvHeadBg = null;
    target.mCtlCompany = null;

    // Dropping the activity reference is what lets the check above detect a repeated unbind.
    this.target = null;
  }
}

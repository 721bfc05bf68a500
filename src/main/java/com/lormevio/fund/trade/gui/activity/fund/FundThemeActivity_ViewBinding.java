/*
 * Binds FundThemeActivity's toolbar, indicator strip and pager from a view tree, and loads its
 * period titles from resources. The one-argument constructor searches the activity's window decor
 * view. unbind clears the view fields and can be called only once.
 */
package com.lormevio.fund.trade.gui.activity.fund;

import android.content.Context;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

public class FundThemeActivity_ViewBinding implements Unbinder {
  private FundThemeActivity target;

  @UiThread
  public FundThemeActivity_ViewBinding(FundThemeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundThemeActivity_ViewBinding(FundThemeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.mAppToolbar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mAppToolbar'", AppToolbar.class);
    target.mFivTopicTime = Utils.findRequiredViewAsType(source, R.id.fiv_topic_time, "field 'mFivTopicTime'", FixedIndicatorView.class);
    target.mVpTheme = Utils.findRequiredViewAsType(source, R.id.vp_theme, "field 'mVpTheme'", SViewPager.class);
    Context context = source.getContext();
    target.mTopicTimeTitles = context.getResources().getStringArray(R.array.TopicFundTimeTitleArr);
  }

  @Override
  @CallSuper
  public void unbind() {
    FundThemeActivity target = this.target;
    // A second unbind fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the view fields are nulled; the title array stays on the activity.
    target.mAppToolbar = null;
    target.mFivTopicTime = null;
    target.mVpTheme = null;
  }
}

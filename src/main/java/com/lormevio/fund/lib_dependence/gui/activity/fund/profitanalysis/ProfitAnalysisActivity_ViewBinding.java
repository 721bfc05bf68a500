/*
 * Binds the profit-analysis screen's seven views into the activity's fields and wires the
 * more-button container to onViewClicked(), which takes no argument. Each lookup throws when the
 * id is missing or the view type differs, and the message names the field. unbind clears the
 * fields, removes the one listener and then drops the target, and it fails if called a second
 * time.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.profitanalysis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ProfitAnalysisActivity_ViewBinding<T extends ProfitAnalysisActivity> implements Unbinder {
  protected T target;

  /**
   * Only the more-button container is kept here. It has no field of its own, yet unbind still
   * needs it to remove the listener.
   */
  private View view2131493073;

  @UiThread
  public ProfitAnalysisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mSivProfit = Utils.findRequiredViewAsType(source, R.id.siv_profit, "field 'mSivProfit'", ScrollIndicatorView.class);
    target.mLlIndicator = Utils.findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mIvChooseMore = Utils.findRequiredViewAsType(source, R.id.iv_choose_more, "field 'mIvChooseMore'", ImageView.class);
    target.mVpProfit = Utils.findRequiredViewAsType(source, R.id.vp_profit, "field 'mVpProfit'", ViewPager.class);
    target.mRvTypeChoose = Utils.findRequiredViewAsType(source, R.id.rv_type_choose, "field 'mRvTypeChoose'", RecyclerView.class);
    // The container is bound only for its click and is never cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.fl_choose_more, "method 'onViewClicked'");
    view2131493073 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is discarded because the activity's handler takes no parameter.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mSivProfit = null;
    target.mLlIndicator = null;
    target.mTvSwitch = null;
    target.mIvChooseMore = null;
    target.mVpProfit = null;
    target.mRvTypeChoose = null;

    // Removing the listener means the view no longer reaches the target through the anonymous
    // listener.
    view2131493073.setOnClickListener(null);
    view2131493073 = null;

    this.target = null;
  }
}

/*
 * Binds each annotated view field of the activity to the view with the matching id in source, and
 * wires the fl_choose_more view's clicks to onViewClicked. unbind reverses this by clearing the
 * fields, the click listener and the target reference.
 */
package com.lormevio.fund.trade.gui.activity.fund.profitanalysis;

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

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.ScrollIndicatorView;

public class ProfitAnalysisActivity_ViewBinding<T extends ProfitAnalysisActivity> implements Unbinder
{
  protected T target;

  /**
   * Holds the clickable view so unbind can detach its listener.
   */
  private View view2131296479;

  @UiThread
  public ProfitAnalysisActivity_ViewBinding(final T target, View source)
  {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, naming the
    // field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mSivProfit = Utils
      .findRequiredViewAsType(source, R.id.siv_profit, "field 'mSivProfit'", ScrollIndicatorView.class);
    target.mLlIndicator = Utils
      .findRequiredViewAsType(source, R.id.ll_indicator, "field 'mLlIndicator'", LinearLayout.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mIvChooseMore = Utils
      .findRequiredViewAsType(source, R.id.iv_choose_more, "field 'mIvChooseMore'", ImageView.class);
    target.mVpProfit = Utils.findRequiredViewAsType(source, R.id.vp_profit, "field 'mVpProfit'", ViewPager.class);
    target.mRvTypeChoose = Utils
      .findRequiredViewAsType(source, R.id.rv_type_choose, "field 'mRvTypeChoose'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fl_choose_more, "method 'onViewClicked'");
    view2131296479 = view;
    // The debouncing listener drops clicks that arrive too close together, so one tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener()
    {
      @Override
      public void doClick(View clickedView)
      {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind()
  {
    T target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mSivProfit = null;
    target.mLlIndicator = null;
    target.mTvSwitch = null;
    target.mIvChooseMore = null;
    target.mVpProfit = null;
    target.mRvTypeChoose = null;

    // Detaching the listener stops the view from keeping the activity reachable after unbinding.
    view2131296479.setOnClickListener(null);
    view2131296479 = null;

    this.target = null;
  }
}

/*
 * Finds the investor-level screen's toolbar, two flag images, two clickable frames and an
 * explanation text inside a given root view, and stores each one on the activity's fields. Clicks
 * on both frames go to the activity's single onViewClicked handler. The constructor runs on the UI
 * thread with a source view that contains every id. Calling unbind once reverses every assignment
 * and detaches both listeners.
 */
package com.lormevio.fund.trade.gui.activity.account.settings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChooseInvestorLevelActivity_ViewBinding<T extends ChooseInvestorLevelActivity> implements Unbinder {
  /**
   * Holds the activity from construction until unbind. Unbind sets it to null and treats null as
   * the "already cleared" marker.
   */
  protected T target;

  private View flNormalView;

  private View flChooseLevelView;

  /**
   * Each required lookup throws if the id is absent from source or the view has a different type.
   * If one view is missing, construction stops partway, and the fields set before it stay
   * assigned.
   */
  @UiThread
  public ChooseInvestorLevelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvChooseFlag1 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag1, "field 'mIvChooseFlag1'", ImageView.class);
    target.mIvChooseFlag2 = Utils.findRequiredViewAsType(source, R.id.iv_choose_flag2, "field 'mIvChooseFlag2'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_normal, "field 'mFlNormal' and method 'onViewClicked'");
    target.mFlNormal = Utils.castView(view, R.id.fl_normal, "field 'mFlNormal'", FrameLayout.class);
    flNormalView = view;
    // Both frames share one handler that receives the clicked view, so the activity can tell them
    // apart by id. The debouncing listener drops a second click that arrives before the main
    // thread re-enables clicks, so a fast double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_choose_level, "field 'mFlChooseLevel' and method 'onViewClicked'");
    target.mFlChooseLevel = Utils.castView(view, R.id.fl_choose_level, "field 'mFlChooseLevel'", FrameLayout.class);
    flChooseLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvInvestorExplain = Utils.findRequiredViewAsType(source, R.id.tv_investor_explain, "field 'mTvInvestorExplain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The local copy is checked first, so a second unbind throws instead of clearing an
    // already-cleared binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mIvChooseFlag1 = null;
    target.mIvChooseFlag2 = null;
    target.mFlNormal = null;
    target.mFlChooseLevel = null;
    target.mTvInvestorExplain = null;

    // Each anonymous listener captured target, so the views would keep the activity reachable
    // until their listeners are removed here.
    flNormalView.setOnClickListener(null);
    flNormalView = null;
    flChooseLevelView.setOnClickListener(null);
    flChooseLevelView = null;

    this.target = null;
  }
}

/*
 * Wires a WalletHomeNoLoginActivity to its layout. The constructor looks up six required views in
 * the source view and stores them in the target's fields, then attaches a debounced click listener
 * to the ll_container view that forwards to the target's onViewClicked. unbind undoes this: it
 * clears those fields, detaches the listener and drops the target. Bindings can be cleared only
 * once, and a second unbind throws.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class WalletHomeNoLoginActivity_ViewBinding<T extends WalletHomeNoLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the container view that got the click listener, so unbind can detach it later.
   */
  private View view2131296649;

  @UiThread
  public WalletHomeNoLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, when the id is absent or the view is
    // of another class, so layout edits must keep these ids and types.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvMinBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_money, "field 'tvMinBuyMoney'", TextView.class);
    target.ivHomePageHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_home_page_header_bg, "field 'ivHomePageHeaderBg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    view2131296649 = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after the previous one, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call is reported rather than silently
    // ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvMinBuyMoney = null;
    target.ivHomePageHeaderBg = null;
    target.mViewPager = null;
    target.mIndicatorView = null;
    target.tvButtonText = null;

    // The listener holds the target through the anonymous class, so it is removed before the
    // reference is dropped.
    view2131296649.setOnClickListener(null);
    view2131296649 = null;

    this.target = null;
  }
}

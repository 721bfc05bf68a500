/*
 * Binds WalletHomeNoLoginActivity's annotated fields to views found under the source view, and
 * routes clicks on ll_container to onViewClicked; unbind reverses all of this. Every lookup is
 * required, so a missing or wrongly typed view fails right away with the field or method name in
 * the message. The binding holds its target until unbind clears it, and a second unbind throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.shizhefei.view.indicator.FixedIndicatorView;

public class WalletHomeNoLoginActivity_ViewBinding<T extends WalletHomeNoLoginActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View llContainerView;

  @UiThread
  public WalletHomeNoLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvMinBuyMoney = Utils.findRequiredViewAsType(source, R.id.tv_min_buy_money, "field 'tvMinBuyMoney'", TextView.class);
    target.ivHomePageHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_home_page_header_bg, "field 'ivHomePageHeaderBg'", ImageView.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.m_view_pager, "field 'mViewPager'", ViewPager.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.m_indicator_view, "field 'mIndicatorView'", FixedIndicatorView.class);
    target.tvButtonText = Utils.findRequiredViewAsType(source, R.id.tv_button_text, "field 'tvButtonText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_container, "method 'onViewClicked'");
    llContainerView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvMinBuyMoney = null;
    target.ivHomePageHeaderBg = null;
    target.mViewPager = null;
    target.mIndicatorView = null;
    target.tvButtonText = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    llContainerView.setOnClickListener(null);
    llContainerView = null;


    this.target = null;
  }
}

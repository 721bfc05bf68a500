/*
 * Connects WalletHomeActivity's annotated fields and click handler to the inflated layout. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * target. For each of the nine clickable ids it installs a DebouncingOnClickListener that forwards
 * to target.onViewClicked. Each clickable view is kept in its own field so that unbind can detach
 * its listener. unbind nulls the target's view fields, removes every listener and drops the
 * target, so a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class WalletHomeActivity_ViewBinding<T extends WalletHomeActivity> implements Unbinder {
  protected T target;

  /**
   * Each of these fields holds one clickable view only so that unbind can later remove its
   * listener.
   */
  private View view2131492948;

  private View view2131492923;

  private View view2131492954;

  private View view2131492969;

  private View view2131492912;

  private View view2131493091;

  private View view2131493228;

  private View view2131493234;

  private View view2131493236;

  /**
   * Must run on the main thread. Utils.findRequiredView and findRequiredViewAsType throw if an id
   * is absent from the layout or has the wrong type, so every id in this constructor must exist in
   * the inflated layout.
   */
  @UiThread
  public WalletHomeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.tvAccountBalance = Utils.findRequiredViewAsType(source, R.id.tv_account_balance, "field 'tvAccountBalance'", TextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.tvRestMoney = Utils.findRequiredViewAsType(source, R.id.tv_rest_money, "field 'tvRestMoney'", TextView.class);
    target.tvLatestIncomeFlag = Utils.findRequiredViewAsType(source, R.id.tv_latest_income_flag, "field 'tvLatestIncomeFlag'", TextView.class);
    target.tvLatestIncome = Utils.findRequiredViewAsType(source, R.id.tv_latest_income, "field 'tvLatestIncome'", TextView.class);
    target.tvExchangeFundExplain = Utils.findRequiredViewAsType(source, R.id.tv_exchange_fund_explain, "field 'tvExchangeFundExplain'", TextView.class);
    // bt_recharge_more is both a field and a click target, so it is looked up once, cast to
    // RelativeLayout for the field, and that same view gets the listener.
    view = Utils.findRequiredView(source, R.id.bt_recharge_more, "field 'btRechargeMore' and method 'onViewClicked'");
    target.btRechargeMore = Utils.castView(view, R.id.bt_recharge_more, "field 'btRechargeMore'", RelativeLayout.class);
    view2131492948 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivHomePageHeaderBg = Utils.findRequiredViewAsType(source, R.id.iv_home_page_header_bg, "field 'ivHomePageHeaderBg'", ImageView.class);
    target.flRaiseIncome = Utils.findRequiredViewAsType(source, R.id.fl_raise_income, "field 'flRaiseIncome'", FrameLayout.class);
    target.mTvDefaultFund = Utils.findRequiredViewAsType(source, R.id.tv_default_fund, "field 'mTvDefaultFund'", TextView.class);
    target.mTvServiceTelPhone = Utils.findRequiredViewAsType(source, R.id.tv_service_tel_phone, "field 'mTvServiceTelPhone'", TextView.class);
    // From here on the ids are click bindings only; no field on the target holds these views.
    view = Utils.findRequiredView(source, R.id.bt_exchange_fund, "method 'onViewClicked'");
    view2131492923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_rest_detail, "method 'onViewClicked'");
    view2131492954 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_withdraw, "method 'onViewClicked'");
    view2131492969 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_buy_in, "method 'onViewClicked'");
    view2131492912 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_income_detail, "method 'onViewClicked'");
    view2131493091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choose_default_fund, "method 'onViewClicked'");
    view2131493228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_common_problem, "method 'onViewClicked'");
    view2131493234 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_contact_service, "method 'onViewClicked'");
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Meant to be called once, while the views are being released.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here instead of dereferencing the
    // cleared view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.tvAccountBalance = null;
    target.tvTotalIncome = null;
    target.tvRestMoney = null;
    target.tvLatestIncomeFlag = null;
    target.tvLatestIncome = null;
    target.tvExchangeFundExplain = null;
    target.btRechargeMore = null;
    target.ivHomePageHeaderBg = null;
    target.flRaiseIncome = null;
    target.mTvDefaultFund = null;
    target.mTvServiceTelPhone = null;

    // Removing the listeners breaks the link from each view back to the activity through the
    // listener's captured target.
    view2131492948.setOnClickListener(null);
    view2131492948 = null;
    view2131492923.setOnClickListener(null);
    view2131492923 = null;
    view2131492954.setOnClickListener(null);
    view2131492954 = null;
    view2131492969.setOnClickListener(null);
    view2131492969 = null;
    view2131492912.setOnClickListener(null);
    view2131492912 = null;
    view2131493091.setOnClickListener(null);
    view2131493091 = null;
    view2131493228.setOnClickListener(null);
    view2131493228 = null;
    view2131493234.setOnClickListener(null);
    view2131493234 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;

    // Clearing target last is what arms the double-unbind check above.
    this.target = null;
  }
}

/*
 * Looks up the recharge screen's views inside a root view, stores them in the fields of a
 * RechargeActivity, and routes clicks on three of them to its onViewClicked. The constructor does
 * every lookup at once, so a missing or wrongly typed view fails binding immediately. unbind
 * reverses the work by clearing the fields and click listeners. It can run only once per binding,
 * because a second call throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class RechargeActivity_ViewBinding<T extends RechargeActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the pay-way row so that unbind can detach its listener; the other two View fields do the
   * same for the recharge button and the modify-amount text.
   */
  private View view2131493267;

  private View view2131492949;

  private View view2131493755;

  @UiThread
  public RechargeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    view = Utils.findRequiredView(source, R.id.ll_pay_way, "field 'llPayWay' and method 'onViewClicked'");
    target.llPayWay = Utils.castView(view, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
    view2131493267 = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the main
    // thread, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The pay-way row, the recharge button and the modify-amount text all share this one
        // handler, so onViewClicked must tell them apart by the clicked view.
        target.onViewClicked(clicked);
      }
    });
    target.etBuyFee = Utils.findRequiredViewAsType(source, R.id.et_buy_fee, "field 'etBuyFee'", EditText.class);
    target.tvFeeChinese = Utils.findRequiredViewAsType(source, R.id.tv_fee_chinese, "field 'tvFeeChinese'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTradeNeedKnown = Utils.findRequiredViewAsType(source, R.id.tv_trade_need_known, "field 'tvTradeNeedKnown'", TextView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvPayWayTitle = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_title, "field 'tvPayWayTitle'", TextView.class);
    target.tvPayWayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_way_content, "field 'tvPayWayContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_recharge_now, "field 'btRechargeNow' and method 'onViewClicked'");
    target.btRechargeNow = Utils.castView(view, R.id.bt_recharge_now, "field 'btRechargeNow'", TextView.class);
    view2131492949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvDefaultRechargeFund = Utils.findRequiredViewAsType(source, R.id.tv_default_recharge_fund, "field 'mTvDefaultRechargeFund'", TextView.class);
    // Only a listener is bound here; no target field receives this view, so view2131493755 is its
    // sole reference for unbind.
    view = Utils.findRequiredView(source, R.id.tv_modify_recharge_fund, "method 'onViewClicked'");
    view2131493755 = view;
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
    // target is nulled at the end of unbind, so a repeated call lands here instead of clearing
    // views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.llPayWay = null;
    target.etBuyFee = null;
    target.tvFeeChinese = null;
    target.tvTips = null;
    target.tvReason = null;
    target.tvTradeNeedKnown = null;
    target.ivIcon = null;
    target.tvPayWayTitle = null;
    target.tvPayWayContent = null;
    target.btRechargeNow = null;
    target.mTvDefaultRechargeFund = null;

    // Each anonymous listener captures target, so removing the listeners keeps the views from
    // holding the activity after unbinding.
    view2131493267.setOnClickListener(null);
    view2131493267 = null;
    view2131492949.setOnClickListener(null);
    view2131492949 = null;
    view2131493755.setOnClickListener(null);
    view2131493755 = null;

    this.target = null;
  }
}

/*
 * Binds the activity's views and click handlers by resource id, and undoes that binding on
 * request. The constructor writes each found view into the matching field of the target. The
 * recharge button and the remind view each get a debounced listener that forwards to
 * target.onViewClicked. Both listener views are also kept here, so unbind can null the target's
 * fields, detach both listeners and drop the target. Calling unbind a second time throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.widget.rulerview.RulerView;

public class ChooseRechargeMoneyActivity_ViewBinding<T extends ChooseRechargeMoneyActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the listener. The view_remind view has no field on the target.
   */
  private View viewBtRechargeNow;

  private View viewViewRemind;

  @UiThread
  public ChooseRechargeMoneyActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or a view of the wrong type throws, naming the field in the message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.mRulerView = Utils.findRequiredViewAsType(source, R.id.m_ruler_view, "field 'mRulerView'", RulerView.class);
    target.tvRecentlyThreeMonthIncome = Utils.findRequiredViewAsType(source, R.id.tv_recently_three_month_income, "field 'tvRecentlyThreeMonthIncome'", TextView.class);
    target.tvPurchaseRemind = Utils.findRequiredViewAsType(source, R.id.tv_purchase_remind, "field 'tvPurchaseRemind'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvIncomeDate = Utils.findRequiredViewAsType(source, R.id.tv_income_date, "field 'tvIncomeDate'", TextView.class);
    // A single lookup serves both the field and the click binding, so its error message names
    // both.
    view = Utils.findRequiredView(source, R.id.bt_recharge_now, "field 'btRechargeNow' and method 'onViewClicked'");
    target.btRechargeNow = Utils.castView(view, R.id.bt_recharge_now, "field 'btRechargeNow'", TextView.class);
    viewBtRechargeNow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.etRechargeMoney = Utils.findRequiredViewAsType(source, R.id.et_recharge_money, "field 'etRechargeMoney'", EditText.class);
    target.tvInputRemind = Utils.findRequiredViewAsType(source, R.id.tv_input_remind, "field 'tvInputRemind'", TextView.class);
    // This view is bound only for its click method, with no target field.
    view = Utils.findRequiredView(source, R.id.view_remind, "method 'onViewClicked'");
    viewViewRemind = view;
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
    // target is nulled at the end of unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.mRulerView = null;
    target.tvRecentlyThreeMonthIncome = null;
    target.tvPurchaseRemind = null;
    target.tvTips = null;
    target.tvIncomeDate = null;
    target.btRechargeNow = null;
    target.etRechargeMoney = null;
    target.tvInputRemind = null;

    // Detaching the listeners stops the removed views from calling back into the activity.
    viewBtRechargeNow.setOnClickListener(null);
    viewBtRechargeNow = null;
    viewViewRemind.setOnClickListener(null);
    viewViewRemind = null;

    this.target = null;
  }
}

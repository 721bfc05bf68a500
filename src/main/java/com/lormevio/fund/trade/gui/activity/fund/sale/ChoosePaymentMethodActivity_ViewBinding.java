/*
 * Binds ChoosePaymentMethodActivity's view fields to views found under a source view and sends
 * clicks on the two route rows and the explain link to target.onViewClicked. The constructor finds
 * each required view, assigns the field and attaches a debouncing click listener. It keeps the
 * three clicked views so unbind can detach their listeners. unbind then clears every field and may
 * run only once per binding.
 */
package com.lormevio.fund.trade.gui.activity.fund.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;

public class ChoosePaymentMethodActivity_ViewBinding<T extends ChoosePaymentMethodActivity> implements Unbinder {
  protected T target;

  /**
   * These three fields hold the clickable views so unbind can remove their listeners.
   */
  private View view2131297473;

  private View view2131297426;

  private View view2131297411;

  @UiThread
  public ChoosePaymentMethodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing view or one of the wrong type fails with an exception naming the field.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvPaymentBelnorexBaoExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_belnorex_bao_explain, "field 'tvPaymentBelnorexBaoExplain'", TextView.class);
    target.tvPaymentBankCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_bank_card_explain, "field 'tvPaymentBankCardExplain'", TextView.class);
    target.tvSevenDayYearHighestIncome = Utils.findRequiredViewAsType(source, R.id.tv_seven_day_year_highest_income, "field 'tvSevenDayYearHighestIncome'", TextView.class);
    // One lookup serves both the viewYouyubao field and its click handler.
    view = Utils.findRequiredView(source, R.id.view_youyubao, "field 'viewYouyubao' and method 'onViewClicked'");
    target.viewYouyubao = Utils.castView(view, R.id.view_youyubao, "field 'viewYouyubao'", RelativeLayout.class);
    view2131297473 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive too close together, so one tap
    // cannot start the sale screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_card, "field 'viewBankCard' and method 'onViewClicked'");
    target.viewBankCard = Utils.castView(view, R.id.view_bank_card, "field 'viewBankCard'", RelativeLayout.class);
    view2131297426 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'mTvFlag2'", TextView.class);
    // The explain link has no field; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_youyubao_explain, "method 'onViewClicked'");
    view2131297411 = view;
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
    // A second unbind throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPaymentBelnorexBaoExplain = null;
    target.tvPaymentBankCardExplain = null;
    target.tvSevenDayYearHighestIncome = null;
    target.viewYouyubao = null;
    target.viewBankCard = null;
    target.mTvFlag2 = null;

    // Detaching listeners drops the anonymous classes' references to the activity.
    view2131297473.setOnClickListener(null);
    view2131297473 = null;
    view2131297426.setOnClickListener(null);
    view2131297426 = null;
    view2131297411.setOnClickListener(null);
    view2131297411 = null;

    this.target = null;
  }
}

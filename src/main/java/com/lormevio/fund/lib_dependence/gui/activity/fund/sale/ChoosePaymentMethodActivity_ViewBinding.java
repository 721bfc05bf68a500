/*
 * Connects ChoosePaymentMethodActivity to its layout. The constructor looks up each required view
 * in source, casts it and stores it in the target's fields, then attaches click listeners that
 * forward to target.onViewClicked. It keeps its own references to the three clickable views so
 * that unbind can remove their listeners and then clear every field it set.
 */
package com.lormevio.fund.lib_dependence.gui.activity.fund.sale;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class ChoosePaymentMethodActivity_ViewBinding<T extends ChoosePaymentMethodActivity> implements Unbinder {
  protected T target;

  /**
   * Held only so unbind can detach the listeners; the explanation link has no field in the
   * activity.
   */
  private View viewYouyubaoView;

  private View viewBankCardView;

  private View youyubaoExplainView;

  @UiThread
  public ChoosePaymentMethodActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type; the quoted string names the field in that error.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", AppToolbar.class);
    target.tvPaymentBelnorexBaoExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_belnorex_bao_explain, "field 'tvPaymentBelnorexBaoExplain'", TextView.class);
    target.tvPaymentBankCardExplain = Utils.findRequiredViewAsType(source, R.id.tv_payment_bank_card_explain, "field 'tvPaymentBankCardExplain'", TextView.class);
    target.tvSevenDayYearHighestIncome = Utils.findRequiredViewAsType(source, R.id.tv_seven_day_year_highest_income, "field 'tvSevenDayYearHighestIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_youyubao, "field 'viewYouyubao' and method 'onViewClicked'");
    target.viewYouyubao = Utils.castView(view, R.id.view_youyubao, "field 'viewYouyubao'", RelativeLayout.class);
    viewYouyubaoView = view;
    // ButterKnife's debouncing listener drops clicks that follow one another too closely before it
    // passes the view on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_bank_card, "field 'viewBankCard' and method 'onViewClicked'");
    target.viewBankCard = Utils.castView(view, R.id.view_bank_card, "field 'viewBankCard'", RelativeLayout.class);
    viewBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFlag2 = Utils.findRequiredViewAsType(source, R.id.tv_flag2, "field 'mTvFlag2'", TextView.class);
    // This view is bound only for its click and is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.tv_youyubao_explain, "method 'onViewClicked'");
    youyubaoExplainView = view;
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
    // target is set to null at the end, so a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.titleBar = null;
    target.tvPaymentBelnorexBaoExplain = null;
    target.tvPaymentBankCardExplain = null;
    target.tvSevenDayYearHighestIncome = null;
    target.viewYouyubao = null;
    target.viewBankCard = null;
    target.mTvFlag2 = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the activity.
    viewYouyubaoView.setOnClickListener(null);
    viewYouyubaoView = null;
    viewBankCardView.setOnClickListener(null);
    viewBankCardView = null;
    youyubaoExplainView.setOnClickListener(null);
    youyubaoExplainView = null;

    this.target = null;
  }
}

/*
 * Connects the conversion activity's views: the constructor looks up each required view in the
 * source, assigns it to the matching activity field, and attaches debounced click listeners to the
 * replacement-fund row and the confirm button, both of which call onViewClicked. The views that
 * carry listeners are kept so unbind can detach them. Unbind nulls every field and throws if it is
 * called a second time.
 */
package com.lormevio.fund.trade.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.trade.R;
import com.lormevio.fund.trade.widget.AppToolbar;
import com.zq.widget.linechart.LineChartView;

public class WalletConvertActivity_ViewBinding<T extends WalletConvertActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the replacement-fund row's click listener.
   */
  private View view2131296643;

  /**
   * Kept so unbind can remove the confirm button's click listener.
   */
  private View view2131296370;

  @UiThread
  public WalletConvertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvSrcBank = Utils.findRequiredViewAsType(source, R.id.tv_src_bank, "field 'mTvSrcBank'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvDestFund = Utils.findRequiredViewAsType(source, R.id.tv_dest_fund, "field 'mTvDestFund'", TextView.class);
    target.mLlChooseCurrentPossess = Utils.findRequiredViewAsType(source, R.id.ll_choose_current_possess, "field 'mLlChooseCurrentPossess'", LinearLayout.class);
    target.mLlBankFunds = Utils.findRequiredViewAsType(source, R.id.ll_bank_funds, "field 'mLlBankFunds'", LinearLayout.class);
    target.mTvDestFundBalance = Utils.findRequiredViewAsType(source, R.id.tv_dest_fund_balance, "field 'mTvDestFundBalance'", TextView.class);
    // Fetched untyped first because the row serves both a field and a click handler, then cast to
    // LinearLayout for the field.
    view = Utils.findRequiredView(source, R.id.ll_choose_replacement_fund, "field 'mLlChooseReplacementFund' and method 'onViewClicked'");
    target.mLlChooseReplacementFund = Utils.castView(view, R.id.ll_choose_replacement_fund, "field 'mLlChooseReplacementFund'", LinearLayout.class);
    view2131296643 = view;
    // The debouncing listener drops rapid repeat taps, so one tap yields a single onViewClicked
    // call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'mLineChartView'", LineChartView.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    target.mViewError = Utils.findRequiredView(source, R.id.view_error, "field 'mViewError'");
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTransferIncomeExplain = Utils.findRequiredViewAsType(source, R.id.tv_transfer_income_explain, "field 'mTvTransferIncomeExplain'", TextView.class);
    // The confirm button has no field; it is looked up only to receive the click listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm_transfer, "method 'onViewClicked'");
    view2131296370 = view;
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
    // Subclasses that override unbind must call this one, as CallSuper requires; a second call
    // finds target already null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvSrcBank = null;
    target.mTvBalance = null;
    target.mTvDestFund = null;
    target.mLlChooseCurrentPossess = null;
    target.mLlBankFunds = null;
    target.mTvDestFundBalance = null;
    target.mLlChooseReplacementFund = null;
    target.mLineChartView = null;
    target.mViewEmpty = null;
    target.mViewError = null;
    target.mViewLoading = null;
    target.mLlContainer = null;
    target.mTvTransferIncomeExplain = null;

    // Detaching the listeners means these views no longer hold callbacks into the activity.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296370.setOnClickListener(null);
    view2131296370 = null;

    this.target = null;
  }
}

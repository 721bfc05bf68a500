/*
 * Connects FundTransferActivity to its layout. The constructor looks up each view by id, stores it
 * in the matching activity field, and sends clicks on the two pickers and the confirm button to
 * onViewClicked through debouncing listeners. The three clickable views are kept so that unbind
 * can detach their listeners. unbind nulls every field and listener, and a second call throws.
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

public class FundTransferActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private FundTransferActivity target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View mLlChooseCurrentPossessView;

  private View mLlChooseReplacementFundView;

  private View mBtnConfirmTransferView;

  @UiThread
  public FundTransferActivity_ViewBinding(FundTransferActivity target) {
    // Uses the window's decor view as the root to search for ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FundTransferActivity_ViewBinding(final FundTransferActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is missing or has the wrong type; the
    // quoted text names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvSrcBank = Utils.findRequiredViewAsType(source, R.id.tv_src_bank, "field 'mTvSrcBank'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvDestFund = Utils.findRequiredViewAsType(source, R.id.tv_dest_fund, "field 'mTvDestFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_current_possess, "field 'mLlChooseCurrentPossess' and method 'onViewClicked'");
    target.mLlChooseCurrentPossess = Utils.castView(view, R.id.ll_choose_current_possess, "field 'mLlChooseCurrentPossess'", LinearLayout.class);
    mLlChooseCurrentPossessView = view;
    // Debouncing drops a rapid second tap, so something like a double tap on confirm does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBankFunds = Utils.findRequiredViewAsType(source, R.id.ll_bank_funds, "field 'mLlBankFunds'", LinearLayout.class);
    target.mTvDestFundBalance = Utils.findRequiredViewAsType(source, R.id.tv_dest_fund_balance, "field 'mTvDestFundBalance'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_choose_replacement_fund, "field 'mLlChooseReplacementFund' and method 'onViewClicked'");
    target.mLlChooseReplacementFund = Utils.castView(view, R.id.ll_choose_replacement_fund, "field 'mLlChooseReplacementFund'", LinearLayout.class);
    mLlChooseReplacementFundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLineChartView = Utils.findRequiredViewAsType(source, R.id.line_chart_view, "field 'mLineChartView'", LineChartView.class);
    target.mViewEmpty = Utils.findRequiredView(source, R.id.view_empty, "field 'mViewEmpty'");
    target.mViewError = Utils.findRequiredView(source, R.id.view_error, "field 'mViewError'");
    target.mViewLoading = Utils.findRequiredView(source, R.id.view_loading, "field 'mViewLoading'");
    target.mLlContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'mLlContainer'", LinearLayout.class);
    target.mTvTransferIncomeExplain = Utils.findRequiredViewAsType(source, R.id.tv_transfer_income_explain, "field 'mTvTransferIncomeExplain'", TextView.class);
    // The confirm button has no activity field; it is bound only to route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_confirm_transfer, "method 'onViewClicked'");
    mBtnConfirmTransferView = view;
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
    FundTransferActivity target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners stops these views from holding the activity through the inner
    // classes.
    mLlChooseCurrentPossessView.setOnClickListener(null);
    mLlChooseCurrentPossessView = null;
    mLlChooseReplacementFundView.setOnClickListener(null);
    mLlChooseReplacementFundView = null;
    mBtnConfirmTransferView.setOnClickListener(null);
    mBtnConfirmTransferView = null;
  }
}

/*
 * Wires WalletConvertActivity's annotated fields to the views in its layout and routes clicks on
 * the replacement-fund row and the confirm button to onViewClicked. The constructor performs all
 * lookups and installs the listeners, and unbind undoes both. unbind must run at most once per
 * instance, and afterwards the activity's view fields are null.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.zq.widget.linechart.LineChartView;

public class WalletConvertActivity_ViewBinding<T extends WalletConvertActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept only so that unbind can detach the click listener from this view.
   */
  private View mLlChooseReplacementFundView;

  private View mBtnConfirmTransferView;

  @UiThread
  public WalletConvertActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for the two views that receive click listeners.
    View view;
    // Each required lookup throws if the layout lacks the id or the view has the wrong type, which
    // names the field in the message.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mTvSrcBank = Utils.findRequiredViewAsType(source, R.id.tv_src_bank, "field 'mTvSrcBank'", TextView.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    target.mTvDestFund = Utils.findRequiredViewAsType(source, R.id.tv_dest_fund, "field 'mTvDestFund'", TextView.class);
    target.mLlChooseCurrentPossess = Utils.findRequiredViewAsType(source, R.id.ll_choose_current_possess, "field 'mLlChooseCurrentPossess'", LinearLayout.class);
    target.mLlBankFunds = Utils.findRequiredViewAsType(source, R.id.ll_bank_funds, "field 'mLlBankFunds'", LinearLayout.class);
    target.mTvDestFundBalance = Utils.findRequiredViewAsType(source, R.id.tv_dest_fund_balance, "field 'mTvDestFundBalance'", TextView.class);
    // The replacement-fund row is both a field and a click target, so it is found once, cast for
    // the field and given the listener.
    view = Utils.findRequiredView(source, R.id.ll_choose_replacement_fund, "field 'mLlChooseReplacementFund' and method 'onViewClicked'");
    target.mLlChooseReplacementFund = Utils.castView(view, R.id.ll_choose_replacement_fund, "field 'mLlChooseReplacementFund'", LinearLayout.class);
    mLlChooseReplacementFundView = view;
    // The debouncing listener ignores repeated taps in quick succession before forwarding to
    // onViewClicked.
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
    // The confirm button has no field, so only its listener is installed.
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
    T target = this.target;
    // A second call fails, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fields drops the activity's references to its views.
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

    // Detaching the listeners drops the views' references to the activity through the anonymous
    // listeners.
    mLlChooseReplacementFundView.setOnClickListener(null);
    mLlChooseReplacementFundView = null;
    mBtnConfirmTransferView.setOnClickListener(null);
    mBtnConfirmTransferView = null;

    this.target = null;
  }
}

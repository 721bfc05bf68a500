/*
 * Connects BankDetailActivity's annotated view fields to views found in the source view, sends
 * taps on the branch-bank row and the customer-service row to its onViewClicked(View), and undoes
 * all of it in unbind. Both rows share one handler that tells them apart by the clicked view's id,
 * so each listener passes its own view through as p0.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine.bank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.lib_dependence.widget.CircleImageView;

public class BankDetailActivity_ViewBinding<T extends BankDetailActivity> implements Unbinder {
  protected T target;

  /**
   * Held, like view2131493079, only so unbind can remove the listener set on that view.
   */
  private View view2131493068;

  private View view2131493079;

  @UiThread
  public BankDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has the wrong type; the string
    // names the field in that error.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.mIvBankLogo = Utils.findRequiredViewAsType(source, R.id.iv_bank_logo, "field 'mIvBankLogo'", CircleImageView.class);
    target.mTvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'mTvBankName'", TextView.class);
    target.mTvBankLimit = Utils.findRequiredViewAsType(source, R.id.tv_bank_limit, "field 'mTvBankLimit'", TextView.class);
    target.mTvBranchBank = Utils.findRequiredViewAsType(source, R.id.tv_branch_bank, "field 'mTvBranchBank'", TextView.class);
    target.mTvCustomerTel = Utils.findRequiredViewAsType(source, R.id.tv_customer_tel, "field 'mTvCustomerTel'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fl_branch_bank, "method 'onViewClicked'");
    view2131493068 = view;
    // Debounced: a second tap before the listener is re-enabled is dropped, so a quick double tap
    // opens the chooser only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_customer_service, "method 'onViewClicked'");
    view2131493079 = view;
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
    // target is set to null at the end, so a second unbind throws instead of running on fields
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTitleBar = null;
    target.mIvBankLogo = null;
    target.mTvBankName = null;
    target.mTvBankLimit = null;
    target.mTvBranchBank = null;
    target.mTvCustomerTel = null;

    // Listeners are removed before the references are dropped, so these views stop calling into
    // the activity.
    view2131493068.setOnClickListener(null);
    view2131493068 = null;
    view2131493079.setOnClickListener(null);
    view2131493079 = null;

    this.target = null;
  }
}

/*
 * Implements ButterKnife's Unbinder for the trade query screen. The constructor finds the toolbar
 * and both radio buttons in the source view by id and assigns them to the activity's fields, and
 * unbind sets those fields back to null. findRequiredViewAsType throws if a view is missing or has
 * another type.
 */
package com.lormevio.fund.trade.gui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.widget.AppToolbar;
import com.lormevio.fund.trade.R;

public class FundTradeQueryActivity_ViewBinding<T extends FundTradeQueryActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FundTradeQueryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    target.rbFundTrade = Utils.findRequiredViewAsType(source, R.id.rb_fund_trade, "field 'rbFundTrade'", RadioButton.class);
    target.rbYouyubao = Utils.findRequiredViewAsType(source, R.id.rb_youyubao, "field 'rbYouyubao'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.rbFundTrade = null;
    target.rbYouyubao = null;

    this.target = null;
  }
}

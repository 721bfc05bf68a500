/*
 * Connects WalletTradeResultActivity to its views. The constructor stores the title bar and the
 * three text views in the activity's fields and sends clicks on bt_finish to onViewClicked. unbind
 * clears those fields, detaches the click listener and then drops the target, so a second unbind
 * throws.
 */
package com.lormevio.fund.lib_dependence.gui.activity.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class WalletTradeResultActivity_ViewBinding<T extends WalletTradeResultActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the listener set on the finish button.
   */
  private View view2131492924;

  @UiThread
  public WalletTradeResultActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    // Each lookup throws at bind time if its id is missing from the layout or the view is not a
    // TextView.
    target.mTvTradeState = Utils.findRequiredViewAsType(source, R.id.tv_trade_state, "field 'mTvTradeState'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    target.mTvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'mTvRemark'", TextView.class);
    view2131492924 = Utils.findRequiredView(source, R.id.bt_finish, "method 'onViewClicked'");
    view2131492924.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;
    target.mTvTradeState = null;
    target.mTvContent = null;
    target.mTvRemark = null;

    // The listener is removed before the reference is dropped, so the button no longer holds a
    // callback into the activity.
    view2131492924.setOnClickListener(null);
    view2131492924 = null;

    this.target = null;
  }
}

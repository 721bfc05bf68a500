/*
 * Links AccountUnsubscribeActivity's views. The constructor binds the title bar field and gives
 * the unsubscribe button a debouncing listener that forwards clicks to onViewClicked. unbind
 * reverses both steps and throws IllegalStateException if it is called again.
 */
package com.lormevio.fund.lib_dependence.gui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lormevio.fund.lib_dependence.R;
import com.lormevio.fund.lib_dependence.widget.AppToolbar;

public class AccountUnsubscribeActivity_ViewBinding<T extends AccountUnsubscribeActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the button's listener.
   */
  private View view2131492907;

  @UiThread
  public AccountUnsubscribeActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'mTitleBar'", AppToolbar.class);
    view = Utils.findRequiredView(source, R.id.bt_account_unsubscribe, "method 'onViewClicked'");
    view2131492907 = view;
    // Rapid repeated taps are collapsed into one, so dial() is not triggered twice in a row.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTitleBar = null;

    view2131492907.setOnClickListener(null);
    view2131492907 = null;

    this.target = null;
  }
}
